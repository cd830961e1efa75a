/*
 * Handles the confirm tap in the class-name dialog. A non-empty name is sent to the server as a
 * rename of the activity's current class, and a ClassNameObserver is attached to the view model's
 * classNameStatus to react to the result. The dialog is then dismissed. An empty name only shows a
 * toast and leaves the dialog open.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.databinding.ClassNameDialogBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RenameClassClickListener implements View.OnClickListener {
  public final ClassNameDialogBinding binding;
  public final Dialog dialog;
  public final GroupDetailActivity activity;

  public RenameClassClickListener(GroupDetailActivity groupDetailActivity, ClassNameDialogBinding classNameDialogBinding, Dialog dialog) {
    this.activity = groupDetailActivity;
    this.binding = classNameDialogBinding;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String className = this.binding.etClassName.getText().toString();
    // The text is not trimmed, so a name made only of spaces passes this check.
    if (!className.isEmpty()) {
      GroupDetailViewModel viewModel = this.activity.viewModel;
      int classId = this.activity.classInfo.getClassId();
      // The cache manager is rebuilt from the activity before its token is read; the token goes
      // into the request with the apiKey and classId.
      viewModel.userCacheManager = new UserCacheManager(this.activity);
      CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
      builder.addParam(viewModel.userCacheManager.getToken(), "token");
      builder.addParam(classId, "classId");
      CommonParams params = androidx.activity.r.g(builder, className, "className", builder);
      // The text form of the parameters is handed to the callback along with the view model and
      // activity.
      RestClient.getApiService().updateClassName(params.getMap()).enqueue(new UpdateClassNameCallback(viewModel, this.activity, params.toString()));
      // The activity is the lifecycle owner, so LiveData delivers the result only while the
      // activity is started and drops the observer when it is destroyed.
      viewModel.classNameStatus.observe(this.activity, new ClassNameObserver(this.activity, className));
      this.dialog.dismiss();
      return;
    }
    Toast.makeText(this.activity, StringResources.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
  }
}
