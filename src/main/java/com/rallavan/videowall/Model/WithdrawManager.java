/*
 * Holds one push key string and the SQL schema for a local withdraw_manager table, where each row
 * pairs an autoincrement id with a push_key text column.
 */
package com.rallavan.videowall.Model;

public class WithdrawManager {

    public static final String TABLE_NAME = "withdraw_manager";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PUSH_KEY = "push_key";

    /**
     * Value for the push_key column; the id column is filled by the database.
     */
    public String pushKey;

    public WithdrawManager() {
    }

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public WithdrawManager(String pushKey) {
        this.pushKey = pushKey;
    }

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " +TABLE_NAME
                    + "(" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_PUSH_KEY + " TEXT" +
                    ")";

}
