/*
 * Holds the goods-detail data: the main Goods in warebean, two lists of ConductAssemble entries
 * (group-buy and other marketing), liked goods, comments, a collected flag, an image root path and
 * service text. It has only getters and no constructor or setters, so its package-private fields
 * can be filled only from within the package or by reflection. Unset lists and strings read back
 * as null, collect as false and num as 0.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsInfo implements Serializable {
  int num;
  String imageRootPath;


  /**
   * 赠送
   */
  String couponlist;

  public String getCouponlist() {
    return couponlist;
  }

  /**
   * 服务信息标题
   */
  String servicetitle;

  public String getServicetitle() {
    return servicetitle;
  }

  /**
   * 服务信息内容
   */
  String servicecontent;

  public String getServicecontent() {
    return servicecontent;
  }

  //***其他营销管理信息
  ArrayList<ConductAssemble> othermarketinglist;

  /**
   * Uses the same ConductAssemble type as conduct_assemble, so both lists carry the same string
   * fields.
   */
  public ArrayList<ConductAssemble> getOthermarketinglist() {
    return othermarketinglist;
  }

  public int getNum() {
    return num;
  }

  /**
   * Returns the group-buy list, whose field is declared further down in the class.
   */
  public ArrayList<ConductAssemble> getConduct_assemble() {
    return conduct_assemble;
  }


  //***顶部
  Goods warebean;

  public Goods getWarebean() {
    return warebean;
  }

  ArrayList<GoodsLike> like;

  public ArrayList<GoodsLike> getLike() {
    return like;
  }

  public String getImageRootPath() {
    return imageRootPath;
  }

  ArrayList<Comment> comment;

  public ArrayList<Comment> getComment() {
    return comment;
  }

  boolean collect;

  public boolean isCollect() {
    return collect;
  }

  //***拼团信息
  ArrayList<ConductAssemble> conduct_assemble;

  /**
   * An inner, non-static class, so each instance holds a reference to its enclosing GoodsInfo, and
   * serializing an entry also serializes that GoodsInfo. Every field is a String, including counts
   * such as participants_number, delegation_num and difference, so callers must parse them before
   * doing arithmetic.
   */
  public class ConductAssemble implements Serializable {
    String assemblestatus;//拼团状态

    String assemble_id;
    String participants_number;
    String delegation_num;
    String price;
    String assemblediscount;
    String sizeid;
    String wareid;
    String difference;
    String colonelnickname;
    String colonelheadimg;
    String warepic;
    String warename;

    /**
     * 商品主图
     *
     * @return
     */
    public String getWarepic() {
      return warepic;
    }

    /**
     * 商品名称
     *
     * @return
     */
    public String getWarename() {
      return warename;
    }

    /**
     * 拼团人数  两人拼  三人拼
     *
     * @return
     */
    public String getParticipants_number() {
      return participants_number;
    }

    /**
     * 商品规格编号
     *
     * @return
     */
    public String getSizeid() {
      return sizeid;
    }

    /**
     * 商品编号
     *
     * @return
     */
    public String getWareid() {
      return wareid;
    }

    /**
     * 商品原价
     *
     * @return
     */
    public String getPrice() {
      return price;
    }

    /**
     * 折扣
     *
     * @return
     */
    public String getAssemblediscount() {
      return assemblediscount;
    }

    /**
     * 拼团编号
     *
     * @return
     */
    public String getAssemble_id() {
      return assemble_id;
    }

    /**
     * 已参团人数
     *
     * @return
     */
    public String getDelegation_num() {
      return delegation_num;
    }

    /**
     * 拼团状态
     *
     * @return
     */
    public String getAssemblestatus() {
      return assemblestatus;
    }

    /**
     * 团长头像
     *
     * @return
     */
    public String getColonelheadimg() {
      return colonelheadimg;
    }

    /**
     * 团长昵称
     *
     * @return
     */
    public String getColonelnickname() {
      return colonelnickname;
    }

    /**
     * 还差几人
     *
     * @return
     */
    public String getDifference() {
      return difference;
    }
  }
}
