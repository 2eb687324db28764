/*
 * Holds one online-edited page setting: an id, a type string, and both an address and a content
 * field, with the type deciding which of the two a reader uses.
 */
package com.example.appshell.entity;

/*
 * 在线编辑网页的配置：type "1" 为链接地址，否则为 HTML 内容
 */
public class UrlConfigurationVO {
    private int id;
    private String type;
    private String address;
    private String content;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
}
