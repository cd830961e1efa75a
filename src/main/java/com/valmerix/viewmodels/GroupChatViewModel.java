package com.valmerix.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * View model of the screens built on the study-group layouts. It keeps no state of its own.
 */
public class GroupChatViewModel extends ViewModel {
}
