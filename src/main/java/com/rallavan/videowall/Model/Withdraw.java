/*
 * Data holder for a withdrawal record: user id, name, mobile, picture, a record id and a paid flag
 * as strings, plus integer points and an rs amount.
 */
package com.rallavan.videowall.Model;

public class Withdraw {
    public String user_id,user_name,mobile,withdrawId, user_profile_pic,is_paid;
    /**
     * Stored separately; the class derives neither value from the other.
     */
    public int rs,point;

    /**
     * Leaves every string null and both amounts 0.
     */
    public Withdraw() {
    }

    /**
     * Parameters run user_id, mobile, point, rs, is_paid, user_name, user_profile_pic, withdrawId,
     * which differs from the field order, so the two ints come third and fourth with point before
     * rs.
     */
    public Withdraw(String user_id, String mobile, int point, int rs, String is_paid, String user_name, String user_profile_pic,String withdrawId) {
        this.user_id = user_id;
            this.mobile = mobile;
        this.point = point;
        this.rs = rs;
        this.is_paid = is_paid;
        this.user_name = user_name;
        this.user_profile_pic = user_profile_pic;
        this.withdrawId = withdrawId;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPoint() {
        return point;
    }

    public int getRs() {
        return rs;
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

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRs(int rs) {
        this.rs = rs;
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

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }
}
