/*
 * Abstract decoder that keeps a pool of ten input buffers and two output buffers and turns queued
 * input into subtitles through subclass hooks. Callers take an empty input buffer with d, fill it
 * and hand it back with e. e gives it a sequence number and queues it by time, or drops it if it
 * lies before the output start time. c drains input that is due at the playback position set by b:
 * it calls decode and, once isSubtitleAvailable is true, wraps createSubtitle in an output buffer.
 * flush returns all queued and dequeued input to the pool.
 */
package app.subtitle;

import e5.l_2;
import e5.m_2;
import e5.n_2;
import e5.p_2;
import e5.q_2;

import h.d_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import q3.e_2;
import q3.g_2;

import app.tasks.MultiCallback;

public abstract class BufferDecoder implements m_2 {
   public final PriorityQueue<BufferDecoder.QueuedBuffer> queuedInputBuffers;
   public final ArrayDeque<q_2> availableOutputBuffers;
   /**
    * Starts at -9223372036854775807, the value e treats as no start time, so nothing is dropped
    * until a sets a real start.
    */
   public long outputStartTimeUs;
   public final ArrayDeque<BufferDecoder.QueuedBuffer> availableInputBuffers = new ArrayDeque<>();
   /**
    * At most one input buffer is out with the caller at a time; d and e pass checks on this field
    * to d_2.
    */
   public BufferDecoder.QueuedBuffer dequeuedInputBuffer;
   public long playbackPosition;
   /**
    * Rising counter that gives buffers with equal times a first-in, first-out order in the queue.
    */
   public long nextSequence;

   /**
    * Each input buffer retired in c, e or flush comes back to the pool through here, after o is
    * called on it.
    */
   public final void releaseBuffer(BufferDecoder.QueuedBuffer inputBuffer) {
      inputBuffer.o();
      this.availableInputBuffers.add(inputBuffer);
   }

   @Override
   public void release() {
   }

   @Override
   public final void b(long playbackPosition) {
      this.playbackPosition = playbackPosition;
   }

   @Override
   public q_2 c() throws n_2 {
      // With no free output buffer nothing is decoded, so queued input waits for a later call.
      if (this.availableOutputBuffers.isEmpty()) {
         return null;
      } else {
         // Only input buffers that are due at the current playback position are decoded.
         while(!this.queuedInputBuffers.isEmpty() && this.queuedInputBuffers.peek().r <= this.playbackPosition) {
            // With playbackPosition 5000 and buffers at 3000 and 7000, only the one at 3000 is
            // taken; the one at 7000 stays until b moves the position.
            BufferDecoder.QueuedBuffer inputBuffer = this.queuedInputBuffers.poll();
            // An end-of-stream input yields an output buffer flagged with 4 and no subtitle.
            if (inputBuffer.l(4)) {
               q_2 outputBuffer = this.availableOutputBuffers.pollFirst();
               outputBuffer.k(4);
               this.releaseBuffer(inputBuffer);
               return outputBuffer;
            }

            this.decode(inputBuffer);
            if (this.isSubtitleAvailable()) {
               l_2 subtitle = this.createSubtitle();
               q_2 outputBuffer = this.availableOutputBuffers.pollFirst();
               outputBuffer.q(inputBuffer.r, subtitle, Long.MAX_VALUE);
               this.releaseBuffer(inputBuffer);
               return outputBuffer;
            }

            // Input that does not complete a subtitle goes back to the pool, and the loop moves on
            // to the next due buffer.
            this.releaseBuffer(inputBuffer);
         }

         return null;
      }
   }

   @Override
   public final void a(long outputStartTimeUs) {
      this.outputStartTimeUs = outputStartTimeUs;
   }

   @Override
   public void flush() {
      // Sequence numbering restarts at zero, while the output start time is left as set.
      this.nextSequence = 0L;
      this.playbackPosition = 0L;

      while(!this.queuedInputBuffers.isEmpty()) {
         this.releaseBuffer(this.queuedInputBuffers.poll());
      }

      if (this.dequeuedInputBuffer != null) {
         this.releaseBuffer(this.dequeuedInputBuffer);
         this.dequeuedInputBuffer = null;
      }

   }

   public BufferDecoder() {
      for(int i = 0; i < 10; ++i) {
         this.availableInputBuffers.add(new BufferDecoder.QueuedBuffer());
      }

      this.availableOutputBuffers = new ArrayDeque<>();

      for(int ix = 0; ix < 2; ++ix) {
         // Each output buffer holds a MultiCallback built from this decoder and 3, and its p
         // method passes the buffer to that callback.
         this.availableOutputBuffers.add(new BufferDecoder.ReleasableOutputBuffer(new MultiCallback(this, 3)));
      }

      this.queuedInputBuffers = new PriorityQueue<>();
      this.outputStartTimeUs = -9223372036854775807L;
   }

   public abstract l_2 createSubtitle();

   public abstract void decode(p_2 inputBuffer);

   @Override
   public final Object d() throws e_2 {
      d_2.p(this.dequeuedInputBuffer == null);
      if (this.availableInputBuffers.isEmpty()) {
         // Returns null when the pool is empty, for example when all ten input buffers are queued.
         return null;
      } else {
         this.dequeuedInputBuffer = this.availableInputBuffers.pollFirst();
         return this.dequeuedInputBuffer;
      }
   }

   @Override
   public final void e(Object o) throws e_2 {
      p_2 inputBuffer = (p_2) o;
      d_2.d(inputBuffer == this.dequeuedInputBuffer);
      BufferDecoder.QueuedBuffer buffer = (BufferDecoder.QueuedBuffer)inputBuffer;
      // Buffers that lie before the output start time are dropped right away.
      if (this.outputStartTimeUs != -9223372036854775807L && buffer.r < this.outputStartTimeUs) {
         this.releaseBuffer(buffer);
      } else {
         // Post-increment, so the first buffer queued after construction or flush gets 0 and the
         // next gets 1.
         buffer.sequenceNumber = this.nextSequence++;
         this.queuedInputBuffers.add(buffer);
      }

      this.dequeuedInputBuffer = null;
   }

   public abstract boolean isSubtitleAvailable();

   public static final class ReleasableOutputBuffer extends q_2 {
      public g_2.a_2<ReleasableOutputBuffer> owner;

      public ReleasableOutputBuffer(g_2.a_2<ReleasableOutputBuffer> owner) {
         this.owner = owner;
      }

      @Override
      public final void p() {
         ((MultiCallback)this.owner).addEntry(this);
      }

   }

   /**
    * Input buffer whose ordering by end-of-stream flag, time and sequence drives the priority
    * queue.
    */
   public static final class QueuedBuffer extends p_2 implements Comparable {
      public long sequenceNumber;

      public QueuedBuffer() {
      }

      // End-of-stream buffers sort last; others by time, then by queue order.
      @Override
      public final int compareTo(Object o) {
         BufferDecoder.QueuedBuffer that = (BufferDecoder.QueuedBuffer) o;
         boolean thisEos = this.l(4);
         boolean thatEos = that.l(4);
         if (thisEos != thatEos) {
            return this.l(4) ? 1 : -1;
         } else {
            // Example: two buffers at time 100 with sequences 4 and 2 give a diff of 0, then 2, so
            // this one sorts after the other and the earlier-queued buffer is polled first.
            long diff = this.r - that.r;
            if (diff == 0L) {
               diff = this.sequenceNumber - that.sequenceNumber;
               return diff == 0L ? 0 : (diff > 0L ? 1 : -1);
            } else {
               // The difference is reduced to its sign rather than cast to int, which would cut
               // off high bits of large gaps.
               return diff > 0L ? 1 : -1;
            }
         }
      }

   }
}
