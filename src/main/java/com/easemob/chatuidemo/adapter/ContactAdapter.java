package com.easemob.chatuidemo.adapter;

/**
 * 联系人列表的适配器。ContactlistFragment 只把它当作字段类型，没有创建也没有调用它。
 */
public class ContactAdapter {
}
