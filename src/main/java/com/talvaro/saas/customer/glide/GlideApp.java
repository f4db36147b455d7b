package com.talvaro.saas.customer.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import e1.e_2;
import e1.f_2;
import e1.k_2;

import java.io.File;
import java.util.Objects;

import y1.j_2;

/**
 * Static entry points whose request managers are returned as GlideRequests.
 */
public final class GlideApp {

  private GlideApp() { }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, f_2 builder) {
    // Holding the e_2.class lock makes the e_2.j check and the setup after it a single step, so
    // concurrent init calls cannot interleave.
    synchronized (e_2.class) {
      if (e_2.j != null) {
        e_2.f();
      }
      e_2.e(context, builder);
    }
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(e_2 glide) {
    synchronized (e_2.class) {
      if (e_2.j != null) {
        e_2.f();
      }
      e_2.j = glide;
    }
  }

  public static GlideRequests with(Activity activity) {
    return (GlideRequests) e_2.d(activity).e(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) e_2.d(activity).i(activity);
  }

  @Deprecated
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) e_2.d(fragment.getActivity()).f(fragment);
  }

  public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) e_2.d(fragment.getActivity()).h(fragment);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) e_2.d(context).g(context);
  }

  /**
   * Picks the manager of the fragment that owns the view. Without one it uses the activity's, and
   * without an activity it uses the application context's.
   */
  public static GlideRequests with(View view) {
    j_2 retriever = e_2.d(view.getContext());
    Objects.requireNonNull(retriever);
    k_2 requestManager;
    if (!f2.j_2.g()) {
      Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
      Activity activity = retriever.a(view.getContext());
      if (activity != null) {
        if (activity instanceof FragmentActivity) {
          FragmentActivity fragmentActivity = (FragmentActivity) activity;
          // The map is cleared before it is filled and again after the walk. No entries from an
          // earlier call are used, and none are kept afterwards.
          retriever.f.clear();
          j_2.c(fragmentActivity.getSupportFragmentManager().d(), retriever.f);
          View contentView = fragmentActivity.findViewById(android.R.id.content);
          androidx.fragment.app.Fragment fragment = null;
          // Walk up the view tree until a view owned by a fragment is found
          for (; !view.equals(contentView); view = (View) view.getParent()) {
            fragment = retriever.f.getOrDefault(view, null);
            // The walk stops at the first view mapped to a fragment, or when the parent is not a
            // View. The starting view is checked first, and a view equal to the content view is
            // never looked up.
            if (fragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          retriever.f.clear();
          // If no owning fragment was found, the activity-level manager is used.
          if (fragment != null) {
            requestManager = retriever.h(fragment);
          } else {
            requestManager = retriever.e(activity);
          }
        } else {
          retriever.g.clear();
          retriever.b(activity.getFragmentManager(), retriever.g);
          View contentView = activity.findViewById(android.R.id.content);
          Fragment fragment = null;
          // Walk up the view tree until a view owned by a fragment is found
          for (; !view.equals(contentView); view = (View) view.getParent()) {
            fragment = retriever.g.getOrDefault(view, null);
            if (fragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          retriever.g.clear();
          if (fragment != null) {
            requestManager = retriever.f(fragment);
          } else {
            requestManager = retriever.e(activity);
          }
        }
      } else {
        // A context that yields no activity falls back to the application context.
        requestManager = retriever.g(view.getContext().getApplicationContext());
      }
    } else {
      requestManager = retriever.g(view.getContext().getApplicationContext());
    }
    return (GlideRequests) requestManager;
  }

  public static e_2 get(Context context) {
    return e_2.b(context);
  }

  public static File getPhotoCacheDir(Context context) {
      // Same as the two-argument form, using the default cache name.
      return e_2.c(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return e_2.c(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    e_2.f();
  }
}
