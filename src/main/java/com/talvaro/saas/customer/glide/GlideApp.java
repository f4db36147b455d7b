/*
 * Static entry point that forwards to Glide and hands back request managers typed as
 * GlideRequests. Every with overload casts Glide's result, so it throws ClassCastException unless
 * Glide is configured to build GlideRequests managers. The init, get and tearDown methods act on
 * Glide's single shared instance: get creates it on first use, init replaces it, and tearDown
 * discards it so the next call builds a new one.
 */
package com.talvaro.saas.customer.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {

  /**
   * Only static members exist, so no instance may be created.
   */
  private GlideApp() { }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Replaces the shared instance with one built from the builder; call it before any request
    // runs, or earlier requests stay with the old instance.
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  public static GlideRequests with(Activity activity) {
    // The manager is tied to the activity's lifecycle, so its requests pause and clear with it.
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @Deprecated
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(Context context) {
    // Depending on what the context is, the manager may follow an activity or the whole
    // application.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Picks the manager of the support fragment that owns the view. Without one it uses its
   * FragmentActivity's, and with any other activity or none it uses the application context's.
   */
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static File getPhotoCacheDir(Context context) {
      // Returns the directory Glide uses for its image disk cache under the app's cache folder.
      return Glide.getPhotoCacheDir(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    // Same as the one-argument form but under the given subfolder name.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Releases the shared instance; the next get or with builds a fresh one.
    Glide.tearDown();
  }
}
