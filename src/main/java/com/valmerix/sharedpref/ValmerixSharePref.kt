/*
 * Keeps one encrypted integer store behind an AES-256-GCM master key, created only on API 23 and
 * up. Creation goes through the synchronized createStore, reached on an IO coroutine via init or
 * on the caller's thread via putInt, and lands in the volatile field both accessors read.
 */
package com.valmerix.sharedpref

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.facebook.FacebookSdk

/**
 * Holds the store created by init. While the store is still null, getInt calls init and putInt
 * creates the store before writing.
 */
object ValmerixSharePref {
  lateinit var masterKey: MasterKey
  /**
   * Non-null only after a master key was built, so it doubles as the flag that masterKey is
   * initialized.
   */
  var masterKeyAlias: String? = null
  @Volatile
  var sharedPreferences: SharedPreferences? = null
  fun init(context: Context) {
    CoroutineScope(Dispatchers.IO).launch { createStore(context) }
  }

  @Synchronized
  private fun createStore(context: Context) {
      try {
        if (Build.VERSION.SDK_INT >= 23) {
          val spec = MasterKey.Builder(context, "_androidx_security_master_key_")
          spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
          masterKey = spec.build()
          masterKeyAlias = masterKey.toString()
        }
        // Below API 23 this skips creation, which also avoids touching the unset lateinit
        // masterKey.
        if (masterKeyAlias != null) {
          try {
            sharedPreferences =
              EncryptedSharedPreferences.create(
                context,
                "ValmerixSharedPref",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
              )
          } catch (e: NoSuchFieldError) {
            // ignored: the preferences stay unset
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
  }

  fun getInt(key: String): Int? {
    if (sharedPreferences == null) {
      try {
        if (Build.VERSION.SDK_INT >= 23) {
          val context = FacebookSdk.getApplicationContext()
          init(context)
        }
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
    // Null while the store is unset; 0 for a key never written.
    return sharedPreferences?.getInt(key, 0)
  }

  fun putInt(value: Int, key: String) {
    if (sharedPreferences == null) {
      try {
        if (Build.VERSION.SDK_INT >= 23) {
          val context = FacebookSdk.getApplicationContext()
          // Runs synchronously on the calling thread, unlike getInt, so the write below can use
          // the store it builds.
          createStore(context)
        }
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
    // With no store the value is dropped; apply updates memory at once and writes to disk in the
    // background.
    val editor = sharedPreferences?.edit()
    editor?.putInt(key, value)
    editor?.apply()
  }
}
