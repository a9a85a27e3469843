package com.garmin.health

import java.util.concurrent.atomic.AtomicReference

abstract class DataSinkHolder(protected open val initDataSink: () -> DataSink2) : SyncSession {
  override fun getSize() =
    sinkRef.get().size

  /**
   * Lazy, so no sink is created until size, start, close or write first touches it.
   */
  protected val sinkRef by lazy { AtomicReference(initDataSink()) }

  /**
   * Swaps in a fresh sink and closes the old one, so writes that follow start into a new sink.
   */
  @Synchronized
  override fun start() = sinkRef.getAndSet(initDataSink()).close()

  @Synchronized
  override fun close() = sinkRef.get().close()

  override fun write(data: ByteArray) = sinkRef.get().write(data)
}
