package com.mirotor.antqueen.info;

/** Brand row of the brand pickers: the brand fields of {@link com.mirotor.antqueen.model.BrandInfo} plus the image, plate and upload state these screens also read. */
public class BrandInfo extends com.mirotor.antqueen.model.BrandInfo {
    private String upload_status;
    private String upload_msg;
    private String is_plate;
    private String brandImage;

    public String getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    public String getUpload_msg() {
        return upload_msg;
    }

    public void setUpload_msg(String upload_msg) {
        this.upload_msg = upload_msg;
    }

    public String getIs_plate() {
        return is_plate;
    }

    public void setIs_plate(String is_plate) {
        this.is_plate = is_plate;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }
}
