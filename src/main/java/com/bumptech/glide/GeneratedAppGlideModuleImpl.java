package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.di.modules.GlideRequests;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Glide looks this class up by name when it starts; its factory makes every request manager a
 * {@link GlideRequests}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
