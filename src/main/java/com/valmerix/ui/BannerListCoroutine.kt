/*
 * Requests the banner list through the activity's view model using the parameter map.
 */
package com.valmerix.ui

import com.valmerix.retrofit2.CommonParams

suspend fun bannerListCoroutine(activity: TestKotActivity, commonParams: CommonParams) {
  activity.analysisViewModel.getBannerListVm(commonParams.getMap())
}
