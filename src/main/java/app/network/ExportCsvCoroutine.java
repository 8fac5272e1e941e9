/*
 * Export coroutine. It takes a BaseResponse of contacts, builds CSV text through the fragment,
 * writes it to a timestamped file in app storage, and opens a share chooser for it through a
 * FileProvider URI. IOExceptions during writing or sharing are shown as a toast, and other
 * exceptions propagate.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.R;

import data.network.response.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.network.NetworkFragment$eventExportClicked$1",
   f = "NetworkFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ExportCsvCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the BaseResponse given to create, and invokeSuspend reads it.
   public Object L$0;
   public final NetworkFragment fragment;

   public ExportCsvCoroutine(NetworkFragment fragment, Continuation<? super ExportCsvCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      BaseResponse response = (BaseResponse)this.L$0;
      NetworkFragment fragment = this.fragment;
      List data = (List)response.getData();
      List items;
      // Missing data becomes an empty list, so buildCsv still gets a list.
      if (data == null) {
         items = CollectionsKt.emptyList();
      } else {
         items = data;
      }

      NetworkFragment.Companion companion = NetworkFragment.Companion;
      String csv = fragment.buildCsv(items);
      Context context = this.fragment.getContext();
      // The name is the app name plus the current millis plus ".csv". For example, "App" at 12345
      // ms gives "App12345.csv". Without a context the parent directory is null, and the path is
      // relative.
      File file = new File(context != null ? context.getFilesDir() : null,
            this.fragment.getString(R.string.app_name) + System.currentTimeMillis() + ".csv");

      try {
         kotlin.io.FilesKt.writeText(file, csv, kotlin.text.Charsets.UTF_8);
         FragmentActivity activity = fragment.requireActivity();
         StringBuilder authority = new StringBuilder();
         Context packageContext = fragment.getContext();
         Uri uri = FileProvider.getUriForFile(activity,
               authority.append(packageContext != null ? packageContext.getPackageName() : null).append(".fileprovider").toString(),
               file);
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.STREAM", uri);
         fragment.startActivity(Intent.createChooser(intent, ""));
      } catch (Exception e) { if (!(e instanceof IOException)) throw e;
         Toast.makeText(fragment.requireContext(),
               e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(),
               Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }

   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      ExportCsvCoroutine coroutine = new ExportCsvCoroutine(this.fragment, (Continuation)completion);
      // The response is stored here so invokeSuspend can read it through L$0.
      coroutine.L$0 = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   public final Object invoke(Object first, Object second) {
      // first must be a BaseResponse or null; a new instance is created with it and run at once.
      return ((ExportCsvCoroutine)(Object)this.create((BaseResponse)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
   }
}
