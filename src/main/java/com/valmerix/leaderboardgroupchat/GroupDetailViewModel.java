package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.UserCacheManager;

/**
 * Holds the results of the group member and class requests for GroupDetailActivity; each result
 * is posted to its own LiveData.
 */
public class GroupDetailViewModel extends ViewModel {
    public UserCacheManager userCacheManager;
    public final MutableLiveData<ApiResponse> blockStatus = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> unblockStatus = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> restoreStatus = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> classNameStatus = new MutableLiveData<>();
}
