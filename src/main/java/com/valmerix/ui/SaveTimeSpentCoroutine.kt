/*
 * Stores the parameter map as text on the activity, then launches SaveTimeSpentRequest with the
 * view model and map in the view model's scope and returns without waiting.
 */
package com.valmerix.ui

import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.SaveTimeSpentRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun saveTimeSpentCoroutine(activity: FlashCardActivityNew, commonParams: CommonParams) {
  activity.commonParamsString = commonParams.getMap().toString()
  val imp = activity.flashCardViewModel()
  val map = commonParams.getMap()
  imp.viewModelScope.launch { SaveTimeSpentRequest(imp, map) }
}
