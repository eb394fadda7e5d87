/*
 * Holds one record as eight String fields, each with a setter and a getter. Nothing is computed or
 * checked, so every getter returns the last value stored, or null. The class does not implement
 * Serializable, so it cannot be part of a Java-serialized object graph as it stands.
 */
package com.mirotor.antqueen.model;

public class NewHeardBrandModel {

    private String id;
    /**
     * No relation between id and pid is enforced here; both are stored as given.
     */
    private String pid;
    /**
     * Declared with its setter ahead of the remaining fields; member order has no effect on
     * behavior.
     */
    private String query_price;

    public void setQuery_price(String query_price) {
        this.query_price = query_price;
    }

    private String name;
    private String pingyin_name;
    private String status;
    private String hint;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPingyin_name(String pingyin_name) {
        this.pingyin_name = pingyin_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getQuery_price() {
        return query_price;
    }

    public String getName() {
        return name;
    }

    public String getPingyin_name() {
        return pingyin_name;
    }

    public String getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
