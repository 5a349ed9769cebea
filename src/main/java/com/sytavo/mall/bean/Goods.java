/*
 * Describes one goods item that serves two roles: a greenDAO entity whose non-transient fields
 * become columns, and a serializable carrier for the server's goods detail. The fields marked
 * @Transient get no column, so only the persisted ones survive a save and reload. The full
 * constructor fills exactly the persisted fields, and the empty one leaves everything at Java
 * defaults. The transient fields have getters but no setters, so only code that writes the fields
 * directly can fill them.
 */
package com.sytavo.mall.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * A goods item (商品) as the server sends it, also kept in the local table GOODS (see GoodsDao).
 */
@Entity
public class Goods implements Serializable {
    /**
     * The version id is fixed at 1, so Java serialization accepts streams written before
     * compatible field changes. Changing it makes earlier serialized Goods fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * _id is the local row key, kept apart from the server id below. It is a boxed Long so that
     * null can mean "not yet stored"; with autoincrement, greenDAO assigns the key on insert when
     * it is null.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * The server's item id, held as text and unrelated to _id. No uniqueness is declared on it
     * here, so two rows may carry the same value.
     */
    private String id;
    private String name;
    /**
     * pic and pic1 through pic5 are six separate text columns, not a list, so adding a seventh
     * picture means adding a field, a constructor parameter and the accessors.
     */
    private String pic;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private int type;
    private int send_type;
    private String descript;
    private String waretypeid;
    private int logistics;
    private int salenum;
    private String video;
    private int wareid_stock;
    private String createtime;
    private String promotion;
    private int status;
    /**
     * Prices are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format the result before showing or comparing it.
     */
    private double min_price;
    private double max_price;
    /**
     * min_point is text while the point prices next to it are doubles, so it must be parsed before
     * any arithmetic. A null or non-numeric value would make Double.parseDouble throw.
     */
    private String min_point;
    private double min_pointprice;
    private double max_pointprice;
    /**
     * sum_stock is text, whereas wareid_stock above is an int, so the two stock values need
     * different handling before they are compared.
     */
    private String sum_stock;
    private String yiqingshopindexcontent;
    private String yiqingshopindextitle;
    private String yiqingshopindexurl;
    private String yiqingshopindexpic;
    private int is_newborn_zone;
    private String sharing_times;
    private int is_panic_buying;
    private int few_people;
    /**
     * url is the last persisted field, and it is also the last constructor parameter; the
     * constructor's parameter order follows the field order from _id to here.
     */
    private String url;

    // Read from the server's goods detail only; not kept in the table.
    /** Share of a seckill's stock already sold, in percent. */
    @Transient
    private int sold;
    /** Text to share before the item may be bought; empty when no share is needed. */
    @Transient
    private String keqiangtext;
    /**
     * A Goods read back through the table has all these transient fields at their defaults: 0 for
     * the ints, 0L for countdown and null for the strings. None of them is a constructor
     * parameter, so they stay at those defaults unless the fields are written directly.
     */
    @Transient
    private String subheading;
    /** 1 for a seckill item. */
    @Transient
    private int is_seckill;
    /** State of the seckill: 0 not started, 3 running. */
    @Transient
    private int marketingstatus;
    /** Milliseconds until the seckill starts (state 0) or ends (state 3). */
    @Transient
    private long countdown;
    /** 1 when the item can be picked up in a store. */
    @Transient
    private int is_self_mention;

    /**
     * Sets every persisted field and none of the transient ones. Many neighbouring parameters
     * share a type; pic1 and pic2 are both String, for instance, so swapping two arguments still
     * compiles but stores the values in the wrong columns.
     */
    public Goods(Long _id, String id, String name, String pic, String pic1, String pic2, String pic3, String
            pic4, String pic5, int type, int send_type, String descript, String waretypeid, int logistics,
            int salenum, String video, int wareid_stock, String createtime, String promotion, int status,
            double min_price, double max_price, String min_point, double min_pointprice, double
            max_pointprice, String sum_stock, String yiqingshopindexcontent, String yiqingshopindextitle,
            String yiqingshopindexurl, String yiqingshopindexpic, int is_newborn_zone, String sharing_times,
            int is_panic_buying, int few_people, String url) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
        this.type = type;
        this.send_type = send_type;
        this.descript = descript;
        this.waretypeid = waretypeid;
        this.logistics = logistics;
        this.salenum = salenum;
        this.video = video;
        this.wareid_stock = wareid_stock;
        this.createtime = createtime;
        this.promotion = promotion;
        this.status = status;
        this.min_price = min_price;
        this.max_price = max_price;
        this.min_point = min_point;
        this.min_pointprice = min_pointprice;
        this.max_pointprice = max_pointprice;
        this.sum_stock = sum_stock;
        this.yiqingshopindexcontent = yiqingshopindexcontent;
        this.yiqingshopindextitle = yiqingshopindextitle;
        this.yiqingshopindexurl = yiqingshopindexurl;
        this.yiqingshopindexpic = yiqingshopindexpic;
        this.is_newborn_zone = is_newborn_zone;
        this.sharing_times = sharing_times;
        this.is_panic_buying = is_panic_buying;
        this.few_people = few_people;
        this.url = url;
    }

    /**
     * Leaves _id null, the ints at 0, the doubles at 0.0 and the strings null, so a Goods made
     * this way and inserted unchanged stores those defaults.
     */
    public Goods() {
    }

    /**
     * Returns null until a key has been set or the row has been inserted.
     */
    public Long get_id() {
        return this._id;
    }

    /**
     * Passing null leaves the key to autoincrement on the next insert. Passing a value ties this
     * object to that row key.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic1() {
        return this.pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return this.pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return this.pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return this.pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return this.pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_type() {
        return this.send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public String getDescript() {
        return this.descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getWaretypeid() {
        return this.waretypeid;
    }

    public void setWaretypeid(String waretypeid) {
        this.waretypeid = waretypeid;
    }

    public int getLogistics() {
        return this.logistics;
    }

    public void setLogistics(int logistics) {
        this.logistics = logistics;
    }

    public int getSalenum() {
        return this.salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    public String getVideo() {
        return this.video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getWareid_stock() {
        return this.wareid_stock;
    }

    public void setWareid_stock(int wareid_stock) {
        this.wareid_stock = wareid_stock;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPromotion() {
        return this.promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMin_price() {
        return this.min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public double getMax_price() {
        return this.max_price;
    }

    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    public String getMin_point() {
        return this.min_point;
    }

    public void setMin_point(String min_point) {
        this.min_point = min_point;
    }

    public double getMin_pointprice() {
        return this.min_pointprice;
    }

    public void setMin_pointprice(double min_pointprice) {
        this.min_pointprice = min_pointprice;
    }

    public double getMax_pointprice() {
        return this.max_pointprice;
    }

    public void setMax_pointprice(double max_pointprice) {
        this.max_pointprice = max_pointprice;
    }

    public String getSum_stock() {
        return this.sum_stock;
    }

    public void setSum_stock(String sum_stock) {
        this.sum_stock = sum_stock;
    }

    public String getYiqingshopindexcontent() {
        return this.yiqingshopindexcontent;
    }

    public void setYiqingshopindexcontent(String yiqingshopindexcontent) {
        this.yiqingshopindexcontent = yiqingshopindexcontent;
    }

    public String getYiqingshopindextitle() {
        return this.yiqingshopindextitle;
    }

    public void setYiqingshopindextitle(String yiqingshopindextitle) {
        this.yiqingshopindextitle = yiqingshopindextitle;
    }

    public String getYiqingshopindexurl() {
        return this.yiqingshopindexurl;
    }

    public void setYiqingshopindexurl(String yiqingshopindexurl) {
        this.yiqingshopindexurl = yiqingshopindexurl;
    }

    public String getYiqingshopindexpic() {
        return this.yiqingshopindexpic;
    }

    public void setYiqingshopindexpic(String yiqingshopindexpic) {
        this.yiqingshopindexpic = yiqingshopindexpic;
    }

    public int getIs_newborn_zone() {
        return this.is_newborn_zone;
    }

    public void setIs_newborn_zone(int is_newborn_zone) {
        this.is_newborn_zone = is_newborn_zone;
    }

    public String getSharing_times() {
        return this.sharing_times;
    }

    public void setSharing_times(String sharing_times) {
        this.sharing_times = sharing_times;
    }

    public int getIs_panic_buying() {
        return this.is_panic_buying;
    }

    public void setIs_panic_buying(int is_panic_buying) {
        this.is_panic_buying = is_panic_buying;
    }

    public int getFew_people() {
        return this.few_people;
    }

    public void setFew_people(int few_people) {
        this.few_people = few_people;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Nothing in this class limits the value to 0 through 100; it is returned exactly as it was
     * read.
     */
    public int getSold() {
        return this.sold;
    }

    /**
     * May be null, not only empty: it is null after a reload from the table, or when the value is
     * absent. A check for "no share needed" should treat both null and "" that way.
     */
    public String getKeqiangtext() {
        return this.keqiangtext;
    }

    public String getSubheading() {
        return this.subheading;
    }

    /**
     * The flag is an int rather than a boolean, so compare it with 1. Every other value, including
     * the default 0, means the item is not a seckill.
     */
    public int getIs_seckill() {
        return this.is_seckill;
    }

    /**
     * Only 0 and 3 are described. A Goods loaded from the table reads 0 here whatever its real
     * state was, because the field is transient.
     */
    public int getMarketingstatus() {
        return this.marketingstatus;
    }

    /**
     * The value is in milliseconds; for example, 90000 is 1 minute 30 seconds. It is a snapshot
     * taken when the data was read, so it does not decrease by itself.
     */
    public long getCountdown() {
        return this.countdown;
    }

    public int getIs_self_mention() {
        return this.is_self_mention;
    }
}
