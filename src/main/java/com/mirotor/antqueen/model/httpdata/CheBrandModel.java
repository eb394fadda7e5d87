/*
 * Holds five String values for one brand, all null unless set, with setters, getters and two
 * constructors. It implements Serializable, so an instance can be written and read with Java
 * object streams.
 */
package com.mirotor.antqueen.model.httpdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping members changes that id, and copies serialized before the change then fail to read.
 */
public class CheBrandModel implements Serializable{
   private String brand_id;
   private String brand_name;
   private String initial;
   private String update_time;
   private String image;

   /**
    * Sets only brand_name; brand_id, initial, update_time and image stay null.
    */
   public CheBrandModel(String brand_name) {
      this.brand_name = brand_name;
   }
   /**
    * Leaves every field null until setters run.
    */
   public CheBrandModel() {
   }

   public void setBrand_id(String brand_id) {
      this.brand_id = brand_id;
   }

   public void setBrand_name(String brand_name) {
      this.brand_name = brand_name;
   }

   public void setInitial(String initial) {
      this.initial = initial;
   }

   public void setUpdate_time(String update_time) {
      this.update_time = update_time;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public String getBrand_id() {
      return brand_id;
   }

   public String getBrand_name() {
      return brand_name;
   }

   public String getInitial() {
      return initial;
   }

   public String getUpdate_time() {
      return update_time;
   }

   public String getImage() {
      return image;
   }
}
