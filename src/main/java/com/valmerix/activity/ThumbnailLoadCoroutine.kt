/*
 * Builds a YouTube thumbnail URL from the content's video id and has Picasso load it into the
 * activity's ivThumbnail, with a black placeholder and no fade-in.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.R
import com.valmerix.datamodels.ContentDetail
import com.valmerix.util.CommonUtil
import com.squareup.picasso.Picasso

class ThumbnailLoadCoroutine(
    val activity: ContentDisplayActivity,
    val content: ContentDetail
){

    fun load(){

        val thumbnail = "https://img.youtube.com/vi/" + CommonUtil.getYoutubeVideoId(content.videoUrl)+ "/0.jpg"
        Log.e("eeee", "___ #####___$thumbnail");
        val img = Picasso.get().load(thumbnail).placeholder(R.color.pure_black_only).noFade()

        img.into(activity.binding.ivThumbnail, null)

    }
}
