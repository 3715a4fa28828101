/*
 * Saves and reads the user name and password as strings in the private "SysConfig" shared
 * preferences file.
 */
package com.valdania.genuserclient_np.config;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
  private SharedPreferences prefs;

  public UserPrefs(Context context) {
    this.prefs = context.getSharedPreferences("SysConfig",
      Context.MODE_PRIVATE);
  }

  public void setPassword(String password) {
    // commit writes synchronously on the calling thread before returning.
    prefs.edit().putString("Password", password).commit();
  }


  public void setUserName(String userName) {
    prefs.edit().putString("UserName", userName).commit();
  }

  public String getPassword() {
    // Returns an empty string when nothing has been saved.
    return prefs.getString("Password", "");
  }

  public String getUserName() {
    return prefs.getString("UserName", "");
  }
}
