/*
 * Data holder for one post: its id, URL, type, upload time, description, file name, language id,
 * uploader details and approval and check flags as strings, and like, share and download counts as
 * ints. Besides the full constructor, one constructor keeps only a free-text postContent and the
 * no-arg one leaves everything at defaults. Getters and setters map one to one onto the public
 * fields.
 */
package com.rallavan.videowall.Model;

public class PostModel {
    public String post_id ;
    public String post_url ;
    public String post_type ;
    public String uploading_time ;
    public String description ;
    public String filename;
    public String lang_id ;
    public String user_id ;
    public String is_approve ;
    /**
     * The three counters are 0 whenever a constructor does not set them.
     */
    public int likes ;
    public int share ;
    public int download ;
    /**
     * is_approve and is_checked hold flag values as strings, and this class never turns them into
     * booleans.
     */
    public String is_checked ;
    public String user_name ;
    public String user_profile_pic ;

    /**
     * Not a constructor argument, so it starts false for every new instance and changes only
     * through the setter or the public field.
     */
    public boolean is_liked = false;

    public String postContent;

    /**
     * Sets only postContent; all other strings stay null and the counters stay 0.
     */
    public PostModel(String postContent) {
        setPostContent(postContent);
    }

    public String getDescription() {
        return description;
    }

    public int getDownload() {
        return download;
    }

    public String getFilename() {
        return filename;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public String getIs_checked() {
        return is_checked;
    }

    public String getLang_id() {
        return lang_id;
    }

    public int getLikes() {
        return likes;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getPost_url() {
        return post_url;
    }

    public int getShare() {
        return share;
    }

    public String getUploading_time() {
        return uploading_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public void setIs_checked(String is_checked) {
        this.is_checked = is_checked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setLang_id(String lang_id) {
        this.lang_id = lang_id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setUploading_time(String uploading_time) {
        this.uploading_time = uploading_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    /**
     * Argument order differs from the field order: lang_id comes sixth after description and
     * filename twelfth after download, with likes, share and download as the ninth to eleventh
     * arguments, so callers must follow this signature's order.
     */
    public PostModel(String post_id, String post_url, String post_type, String uploading_time, String description,String lang_id, String user_id, String is_approve, int likes, int share, int download, String filename, String is_checked, String user_name, String user_profile_pic) {
        this.post_id = post_id;
        this.post_url = post_url;
        this.post_type = post_type;
        this.uploading_time = uploading_time;
        this.description = description;
        this.filename = filename;
        this.lang_id = lang_id;
        this.user_id = user_id;
        this.is_approve = is_approve;
        this.likes = likes;
        this.share = share;
        this.download = download;
        this.is_checked = is_checked;
        this.user_name = user_name;
        this.user_profile_pic = user_profile_pic;
    }

    /**
     * Leaves every field at its default for filling later through the setters or the public
     * fields.
     */
    public PostModel() {
    }
}
