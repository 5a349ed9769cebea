package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 用户分销信息 (MUser.user_source).
 */
public class SourceInfo implements Serializable {
}
