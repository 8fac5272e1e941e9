/*
 * Subtitle with one event at time 0: it reports its fixed cue list for any non-negative time and
 * no cues before that.
 */
package app.subtitle;

import e5.l_2;

import h.d_2;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements l_2 {
   public final List<m3.a_2> cues;

   @Override
   public final int f(long timeUs) {
      // Returns 0 for negative times and -1 otherwise, matching the single event at index 0.
      return timeUs < 0L ? 0 : -1;
   }

   @Override
   public final List<m3.a_2> h(long timeUs) {
      return timeUs >= 0L ? this.cues : Collections.emptyList();
   }

   @Override
   public final long g(int index) {
      d_2.d(index == 0);
      return 0L;
   }

   @Override
   public final int j() {
      return 1;
   }

   public CueSubtitle(List<m3.a_2> cues) {
      this.cues = cues;
   }
}
