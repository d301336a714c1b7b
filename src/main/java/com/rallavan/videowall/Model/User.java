/*
 * Data holder for a user profile: an id string, name, mobile, gender, image URI and a token, plus
 * a video upload count and an upload time kept as a string. Getters and setters map one to one
 * onto the public fields.
 */
package com.rallavan.videowall.Model;

public class User {
    public String uuid, name, mobile, gender, imageuri,user_token;

    /**
     * Leaves every string null and the upload count 0.
     */
    public User() {
    }

    /**
     * Changed only through the constructor, the setter or the field; the class keeps no count of
     * its own.
     */
    public int video_upload_count;
    public String video_uploading_time;


    public String getGender() {
        return gender;
    }

    public String getImageuri() {
        return imageuri;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVideo_upload_count() {
        return video_upload_count;
    }

    public String getVideo_uploading_time() {
        return video_uploading_time;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageuri(String imageuri) {
        this.imageuri = imageuri;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_upload_count(int video_upload_count) {
        this.video_upload_count = video_upload_count;
    }

    public void setVideo_uploading_time(String video_uploading_time) {
        this.video_uploading_time = video_uploading_time;
    }

    /**
     * user_token comes sixth, before the count and the time, though the body assigns it last,
     * which has no effect on the result.
     */
    public User(String uuid, String name, String mobile, String gender, String imageuri,String user_token, int video_upload_count, String video_uploading_time) {
        this.uuid = uuid;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
        this.imageuri = imageuri;
        this.video_upload_count = video_upload_count;
        this.video_uploading_time = video_uploading_time;
        this.user_token = user_token;
    }
}
