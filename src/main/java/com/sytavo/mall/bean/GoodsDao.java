/*
 * Maps Goods objects to rows of the GOODS SQLite table through greenDAO's AbstractDao, keyed by
 * the nullable Long _id column. createTable and dropTable manage the schema, bindValues copies an
 * entity's fields into a statement's 1-based parameters, and readEntity and readKey read them back
 * from a cursor at 0-based column offsets. Four lists must stay in step: the Properties ordinals,
 * the column order in the CREATE TABLE string, the bind indices and the cursor offsets. Property
 * ordinal n is bound as parameter n+1 and read from cursor column offset+n. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity so that it carries its key from then
 * on.
 */
package com.sytavo.mall.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GOODS".
*/
public class GoodsDao extends AbstractDao<Goods, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable. If only one of them
     * changes, the DDL and the queries would address different tables.
     */
    public static final String TABLENAME = "GOODS";

    /**
     * Properties of entity Goods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key. It is a Long, so it can be null
         * before the row exists, and the column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
         * assigns the value.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * A separate nullable TEXT column named ID, not the key. It must not be confused with _id:
         * getKey, hasKey and updateKeyAfterInsert use _id only.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Pic1 = new Property(4, String.class, "pic1", false, "PIC1");
        public final static Property Pic2 = new Property(5, String.class, "pic2", false, "PIC2");
        public final static Property Pic3 = new Property(6, String.class, "pic3", false, "PIC3");
        public final static Property Pic4 = new Property(7, String.class, "pic4", false, "PIC4");
        public final static Property Pic5 = new Property(8, String.class, "pic5", false, "PIC5");
        /**
         * Every int property, starting here, maps to an INTEGER NOT NULL column. Because a
         * primitive cannot be null, bindValues binds these without a null check and readEntity
         * reads them without isNull.
         */
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Send_type = new Property(10, int.class, "send_type", false, "SEND_TYPE");
        public final static Property Descript = new Property(11, String.class, "descript", false, "DESCRIPT");
        public final static Property Waretypeid = new Property(12, String.class, "waretypeid", false, "WARETYPEID");
        public final static Property Logistics = new Property(13, int.class, "logistics", false, "LOGISTICS");
        public final static Property Salenum = new Property(14, int.class, "salenum", false, "SALENUM");
        public final static Property Video = new Property(15, String.class, "video", false, "VIDEO");
        public final static Property Wareid_stock = new Property(16, int.class, "wareid_stock", false, "WAREID_STOCK");
        public final static Property Createtime = new Property(17, String.class, "createtime", false, "CREATETIME");
        public final static Property Promotion = new Property(18, String.class, "promotion", false, "PROMOTION");
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        /**
         * Every double property, starting here, maps to a REAL NOT NULL column and is bound
         * unconditionally with bindDouble. For example, Min_price is ordinal 20, so it is bound at
         * parameter 21 and read from offset+20.
         */
        public final static Property Min_price = new Property(20, double.class, "min_price", false, "MIN_PRICE");
        public final static Property Max_price = new Property(21, double.class, "max_price", false, "MAX_PRICE");
        /**
         * Unlike the neighbouring price fields, Min_point is a String stored as TEXT, so it is
         * nullable and is written with bindString only when present.
         */
        public final static Property Min_point = new Property(22, String.class, "min_point", false, "MIN_POINT");
        public final static Property Min_pointprice = new Property(23, double.class, "min_pointprice", false, "MIN_POINTPRICE");
        public final static Property Max_pointprice = new Property(24, double.class, "max_pointprice", false, "MAX_POINTPRICE");
        public final static Property Sum_stock = new Property(25, String.class, "sum_stock", false, "SUM_STOCK");
        public final static Property Yiqingshopindexcontent = new Property(26, String.class, "yiqingshopindexcontent", false, "YIQINGSHOPINDEXCONTENT");
        public final static Property Yiqingshopindextitle = new Property(27, String.class, "yiqingshopindextitle", false, "YIQINGSHOPINDEXTITLE");
        public final static Property Yiqingshopindexurl = new Property(28, String.class, "yiqingshopindexurl", false, "YIQINGSHOPINDEXURL");
        public final static Property Yiqingshopindexpic = new Property(29, String.class, "yiqingshopindexpic", false, "YIQINGSHOPINDEXPIC");
        public final static Property Is_newborn_zone = new Property(30, int.class, "is_newborn_zone", false, "IS_NEWBORN_ZONE");
        public final static Property Sharing_times = new Property(31, String.class, "sharing_times", false, "SHARING_TIMES");
        public final static Property Is_panic_buying = new Property(32, int.class, "is_panic_buying", false, "IS_PANIC_BUYING");
        public final static Property Few_people = new Property(33, int.class, "few_people", false, "FEW_PEOPLE");
        /**
         * Url is the last property, ordinal 34, which makes 35 columns in all. A new property
         * would need ordinal 35, a column appended after URL in createTable, bind index 36 in both
         * bindValues overloads, and offset+35 in both readEntity methods.
         */
        public final static Property Url = new Property(34, String.class, "url", false, "URL");
    }


    public GoodsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the DaoSession to AbstractDao. Neither constructor does anything
     * beyond delegating, so all table and statement setup comes from the DaoConfig.
     */
    public GoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has GOODS does
        // nothing. With false, SQLite fails the statement because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Nullable Java types (Long, String) become columns
        // without NOT NULL, while int and double become NOT NULL so that every stored row can be
        // read back into primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PIC\" TEXT," + // 3: pic
                "\"PIC1\" TEXT," + // 4: pic1
                "\"PIC2\" TEXT," + // 5: pic2
                "\"PIC3\" TEXT," + // 6: pic3
                "\"PIC4\" TEXT," + // 7: pic4
                "\"PIC5\" TEXT," + // 8: pic5
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"SEND_TYPE\" INTEGER NOT NULL ," + // 10: send_type
                "\"DESCRIPT\" TEXT," + // 11: descript
                "\"WARETYPEID\" TEXT," + // 12: waretypeid
                "\"LOGISTICS\" INTEGER NOT NULL ," + // 13: logistics
                "\"SALENUM\" INTEGER NOT NULL ," + // 14: salenum
                "\"VIDEO\" TEXT," + // 15: video
                "\"WAREID_STOCK\" INTEGER NOT NULL ," + // 16: wareid_stock
                "\"CREATETIME\" TEXT," + // 17: createtime
                "\"PROMOTION\" TEXT," + // 18: promotion
                "\"STATUS\" INTEGER NOT NULL ," + // 19: status
                "\"MIN_PRICE\" REAL NOT NULL ," + // 20: min_price
                "\"MAX_PRICE\" REAL NOT NULL ," + // 21: max_price
                "\"MIN_POINT\" TEXT," + // 22: min_point
                "\"MIN_POINTPRICE\" REAL NOT NULL ," + // 23: min_pointprice
                "\"MAX_POINTPRICE\" REAL NOT NULL ," + // 24: max_pointprice
                "\"SUM_STOCK\" TEXT," + // 25: sum_stock
                "\"YIQINGSHOPINDEXCONTENT\" TEXT," + // 26: yiqingshopindexcontent
                "\"YIQINGSHOPINDEXTITLE\" TEXT," + // 27: yiqingshopindextitle
                "\"YIQINGSHOPINDEXURL\" TEXT," + // 28: yiqingshopindexurl
                "\"YIQINGSHOPINDEXPIC\" TEXT," + // 29: yiqingshopindexpic
                "\"IS_NEWBORN_ZONE\" INTEGER NOT NULL ," + // 30: is_newborn_zone
                "\"SHARING_TIMES\" TEXT," + // 31: sharing_times
                "\"IS_PANIC_BUYING\" INTEGER NOT NULL ," + // 32: is_panic_buying
                "\"FEW_PEOPLE\" INTEGER NOT NULL ," + // 33: few_people
                "\"URL\" TEXT);"); // 34: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "GOODS", which is a no-op
        // when the table is absent. dropTable(db, false) makes SQLite raise an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Goods entity) {
        // A cached statement is reused for many entities, and null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL. Without it, a field that is
        // null on this entity would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        // _id is bound only when set. When it is left unbound, it stays NULL, so on insert
        // SQLite's AUTOINCREMENT picks the next id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Each nullable String follows the same pattern: bind only when non-null, otherwise rely
        // on the cleared NULL. The index is ordinal plus one, so id, ordinal 1, goes to parameter
        // 2.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(5, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(6, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(7, pic3);
        }
 
        String pic4 = entity.getPic4();
        if (pic4 != null) {
            stmt.bindString(8, pic4);
        }
 
        String pic5 = entity.getPic5();
        if (pic5 != null) {
            stmt.bindString(9, pic5);
        }
        // Type and Send_type are primitives, bound every time at ordinal plus one (ordinals 9 and
        // 10 become parameters 10 and 11).
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getSend_type());
 
        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(12, descript);
        }
 
        String waretypeid = entity.getWaretypeid();
        if (waretypeid != null) {
            stmt.bindString(13, waretypeid);
        }
        stmt.bindLong(14, entity.getLogistics());
        stmt.bindLong(15, entity.getSalenum());
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(16, video);
        }
        stmt.bindLong(17, entity.getWareid_stock());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(18, createtime);
        }
 
        String promotion = entity.getPromotion();
        if (promotion != null) {
            stmt.bindString(19, promotion);
        }
        stmt.bindLong(20, entity.getStatus());
        // Price values go through bindDouble to match their REAL columns. Parameters 21, 22, 24
        // and 25 hold the four double fields.
        stmt.bindDouble(21, entity.getMin_price());
        stmt.bindDouble(22, entity.getMax_price());
 
        String min_point = entity.getMin_point();
        if (min_point != null) {
            stmt.bindString(23, min_point);
        }
        stmt.bindDouble(24, entity.getMin_pointprice());
        stmt.bindDouble(25, entity.getMax_pointprice());
 
        String sum_stock = entity.getSum_stock();
        if (sum_stock != null) {
            stmt.bindString(26, sum_stock);
        }
 
        String yiqingshopindexcontent = entity.getYiqingshopindexcontent();
        if (yiqingshopindexcontent != null) {
            stmt.bindString(27, yiqingshopindexcontent);
        }
 
        String yiqingshopindextitle = entity.getYiqingshopindextitle();
        if (yiqingshopindextitle != null) {
            stmt.bindString(28, yiqingshopindextitle);
        }
 
        String yiqingshopindexurl = entity.getYiqingshopindexurl();
        if (yiqingshopindexurl != null) {
            stmt.bindString(29, yiqingshopindexurl);
        }
 
        String yiqingshopindexpic = entity.getYiqingshopindexpic();
        if (yiqingshopindexpic != null) {
            stmt.bindString(30, yiqingshopindexpic);
        }
        stmt.bindLong(31, entity.getIs_newborn_zone());
 
        String sharing_times = entity.getSharing_times();
        if (sharing_times != null) {
            stmt.bindString(32, sharing_times);
        }
        stmt.bindLong(33, entity.getIs_panic_buying());
        stmt.bindLong(34, entity.getFew_people());
 
        // The final parameter, index 35, corresponds to URL, ordinal 34, the last column of the
        // table.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(35, url);
        }
    }

    /**
     * This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement, and
     * its body matches the first overload field for field. Any change to columns or indices must
     * be made in both, or the two statement paths would write different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Goods entity) {
        // Cleared for the same reason as in the DatabaseStatement overload: skipped null fields
        // must end up NULL, not stale.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(5, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(6, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(7, pic3);
        }
 
        String pic4 = entity.getPic4();
        if (pic4 != null) {
            stmt.bindString(8, pic4);
        }
 
        String pic5 = entity.getPic5();
        if (pic5 != null) {
            stmt.bindString(9, pic5);
        }
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getSend_type());
 
        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(12, descript);
        }
 
        String waretypeid = entity.getWaretypeid();
        if (waretypeid != null) {
            stmt.bindString(13, waretypeid);
        }
        stmt.bindLong(14, entity.getLogistics());
        stmt.bindLong(15, entity.getSalenum());
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(16, video);
        }
        stmt.bindLong(17, entity.getWareid_stock());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(18, createtime);
        }
 
        String promotion = entity.getPromotion();
        if (promotion != null) {
            stmt.bindString(19, promotion);
        }
        stmt.bindLong(20, entity.getStatus());
        stmt.bindDouble(21, entity.getMin_price());
        stmt.bindDouble(22, entity.getMax_price());
 
        String min_point = entity.getMin_point();
        if (min_point != null) {
            stmt.bindString(23, min_point);
        }
        stmt.bindDouble(24, entity.getMin_pointprice());
        stmt.bindDouble(25, entity.getMax_pointprice());
 
        String sum_stock = entity.getSum_stock();
        if (sum_stock != null) {
            stmt.bindString(26, sum_stock);
        }
 
        String yiqingshopindexcontent = entity.getYiqingshopindexcontent();
        if (yiqingshopindexcontent != null) {
            stmt.bindString(27, yiqingshopindexcontent);
        }
 
        String yiqingshopindextitle = entity.getYiqingshopindextitle();
        if (yiqingshopindextitle != null) {
            stmt.bindString(28, yiqingshopindextitle);
        }
 
        String yiqingshopindexurl = entity.getYiqingshopindexurl();
        if (yiqingshopindexurl != null) {
            stmt.bindString(29, yiqingshopindexurl);
        }
 
        String yiqingshopindexpic = entity.getYiqingshopindexpic();
        if (yiqingshopindexpic != null) {
            stmt.bindString(30, yiqingshopindexpic);
        }
        stmt.bindLong(31, entity.getIs_newborn_zone());
 
        String sharing_times = entity.getSharing_times();
        if (sharing_times != null) {
            stmt.bindString(32, sharing_times);
        }
        stmt.bindLong(33, entity.getIs_panic_buying());
        stmt.bindLong(34, entity.getFew_people());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(35, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 0, _id is
        // column 0 and url is column 34. A NULL key column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Goods readEntity(Cursor cursor, int offset) {
        // Creates a new Goods through its all-arguments constructor, with arguments in ordinal
        // order. Nullable columns are checked with isNull so that SQL NULL becomes Java null. int
        // and double columns are read directly, because the schema declares them NOT NULL.
        Goods entity = new Goods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pic2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pic3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic4
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic5
            cursor.getInt(offset + 9), // type
            cursor.getInt(offset + 10), // send_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // descript
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // waretypeid
            cursor.getInt(offset + 13), // logistics
            cursor.getInt(offset + 14), // salenum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // video
            cursor.getInt(offset + 16), // wareid_stock
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createtime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // promotion
            cursor.getInt(offset + 19), // status
            cursor.getDouble(offset + 20), // min_price
            cursor.getDouble(offset + 21), // max_price
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // min_point
            cursor.getDouble(offset + 23), // min_pointprice
            cursor.getDouble(offset + 24), // max_pointprice
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sum_stock
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // yiqingshopindexcontent
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // yiqingshopindextitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // yiqingshopindexurl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // yiqingshopindexpic
            cursor.getInt(offset + 30), // is_newborn_zone
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sharing_times
            cursor.getInt(offset + 32), // is_panic_buying
            cursor.getInt(offset + 33), // few_people
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Goods entity, int offset) {
        // Fills an existing Goods in place instead of allocating one. It uses the same offsets as
        // the constructor path and overwrites every field, including _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Primitive fields are set straight from getInt or getDouble, with no null check, for the
        // same NOT NULL reason as in the constructor path.
        entity.setType(cursor.getInt(offset + 9));
        entity.setSend_type(cursor.getInt(offset + 10));
        entity.setDescript(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWaretypeid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLogistics(cursor.getInt(offset + 13));
        entity.setSalenum(cursor.getInt(offset + 14));
        entity.setVideo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWareid_stock(cursor.getInt(offset + 16));
        entity.setCreatetime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPromotion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setMin_price(cursor.getDouble(offset + 20));
        entity.setMax_price(cursor.getDouble(offset + 21));
        entity.setMin_point(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMin_pointprice(cursor.getDouble(offset + 23));
        entity.setMax_pointprice(cursor.getDouble(offset + 24));
        entity.setSum_stock(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setYiqingshopindexcontent(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setYiqingshopindextitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setYiqingshopindexurl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setYiqingshopindexpic(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIs_newborn_zone(cursor.getInt(offset + 30));
        entity.setSharing_times(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIs_panic_buying(cursor.getInt(offset + 32));
        entity.setFew_people(cursor.getInt(offset + 33));
        // url at offset+34 is the last column. A new column added to the schema would need its own
        // line here and in the other readEntity.
        entity.setUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Goods entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the column value. Storing rowId in
        // _id therefore gives the entity the exact key of the row just inserted, and that value is
        // also returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Goods entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Goods entity) {
        // Unlike getKey, this method has no null guard, so it requires a non-null entity. It
        // returns true once _id is set, either by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares Goods rows updatable, so the base class permits update
        // operations on them.
        return true;
    }
    
}
