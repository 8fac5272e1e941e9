/*
 * Callback that receives an optional avatar bitmap, turns it into a circular logo, and generates a
 * QR code for the card's profile link with that logo. Glide then loads the result into the
 * add-contact screen's QR image view. Sizes, corner radius, card, fragment and binding are all
 * fixed at construction.
 */
package app.addcontact.card;

import android.content.Context;
import android.graphics.Bitmap;

import app.model.Card;

import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding;

import app.ui.util.BitmapExtensionsKtKt;
import app.ui.util.TextUtils2Kt;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class QrCodeImageLoader extends Lambda<Unit> implements Function1<Bitmap, Unit> {

   public final int cornerRadius;
   @NotNull
   public final Card card;
   public final int qrSize;
   public final int logoSize;
   @NotNull
   public final AddContactFragment fragment;
   @NotNull
   public final FragmentAddContactBinding binding;


   public QrCodeImageLoader(int cornerRadius, @NotNull Card card, int qrSize, int logoSize, @NotNull AddContactFragment fragment, @NotNull FragmentAddContactBinding binding) {
      super(1);
      this.cornerRadius = cornerRadius;
      this.card = card;
      this.qrSize = qrSize;
      this.logoSize = logoSize;
      this.fragment = fragment;
      this.binding = binding;
   }

   // Builds a QR code for the card link and shows it in the binding's image view.
   @Override
   public final Unit invoke(Bitmap o) {
      Bitmap bitmap = (Bitmap)o;
      Bitmap logo;
      // A null bitmap leaves logo null, so the QR code is generated without a logo.
      if(bitmap != null) {
         logo = BitmapExtensionsKtKt.toCircleBitmap(bitmap, this.cornerRadius);
      } else {
         logo = null;
      }

      StringBuilder builder = new StringBuilder("https://profile.example/");
      // A null uri appends an empty string, so the code then encodes only the fixed prefix.
      String uri = this.card.getUri();
      Bitmap qrCode = TextUtils2Kt.generateQrCode(builder.append(uri == null ? "" : uri).toString(), this.qrSize, logo, this.logoSize, this.cornerRadius);
      // requireContext throws IllegalStateException if the fragment is no longer attached when the
      // callback runs.
      Context context = this.fragment.requireContext();

      // Disk caching is off, so the in-memory QR bitmap is not written to Glide's disk cache.
      com.bumptech.glide.Glide.with(context).load(qrCode).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(this.binding.imgQrCode);
      return Unit.INSTANCE;
   }
}
