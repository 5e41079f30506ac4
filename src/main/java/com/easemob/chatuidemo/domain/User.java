package com.easemob.chatuidemo.domain;

/**
 * 联系人。ContactlistFragment 只把它当作列表的元素类型。
 */
public class User {
}
