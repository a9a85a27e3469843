/*
 * Carries the content of a notification in which every nullable field means "not set", so partial
 * updates can be layered over earlier data. mergeWith combines such a partial update with a prior
 * value, and initialNotification builds a starting value with concrete defaults. writeToParcel and
 * NotificationDataCreator must stay in lockstep: each nullable number or action goes out as a 0
 * flag when absent, or a 1 flag followed by its value, and is read back in the same order. A
 * change to the field list needs matching edits in both.
 */
package com.garmin.android.services

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NotificationData @JvmOverloads constructor(
        val id: Int = DEFAULT_ID,
        val title: String? = null,
        val message: String? = null,
        val color: Int? = null,
        val tapAction: PendingIntent? = null,
        val actionOne: NotificationAction? = null,
        val actionTwo: NotificationAction? = null,
        val actionThree: NotificationAction? = null,

        val iconRes: Int? = null,
        val largeIconRes: Int? = null,

        val progress: Int? = null,
        val maxProgress: Int? = null,
        val isIndeterminate: Boolean? = null
) : Parcelable {

  /**
   * Each field takes this object's value when it is non-null and falls back to priorData
   * otherwise, while the id always comes from this object. For example, with title null here and
   * "Sync" before, the result keeps "Sync"; with progress 40 here and 10 before, it gets 40.
   * Because null means "keep the old value", a merge can never clear a field back to null.
   */
  fun mergeWith(priorData: NotificationData): NotificationData {
    val mergedId = id

    val mergedTitle: String? = title ?: priorData.title
    val mergedMessage: String? = message ?: priorData.message
    val mergedColor = color ?: priorData.color
    val mergedTapAction = tapAction ?: priorData.tapAction

    val mergedActionOne = actionOne ?: priorData.actionOne
    val mergedActionTwo = actionTwo ?: priorData.actionTwo
    val mergedActionThree = actionThree ?: priorData.actionThree

    val mergedIconRes = iconRes ?: priorData.iconRes
    val mergedLargeIconRes = largeIconRes ?: priorData.largeIconRes

    val mergedProgress = progress ?: priorData.progress
    val mergedMaxProgress = maxProgress ?: priorData.maxProgress
    val mergedIsIndeterminate = isIndeterminate ?: priorData.isIndeterminate


    return NotificationData(
            mergedId,
            mergedTitle,
            mergedMessage,
            mergedColor,
            mergedTapAction,
            mergedActionOne,
            mergedActionTwo,
            mergedActionThree,
            mergedIconRes,
            mergedLargeIconRes,
            mergedProgress,
            mergedMaxProgress,
            mergedIsIndeterminate
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is a wire format shared with createFromParcel, so reordering or inserting a
   * field here without the same change there shifts every later read. title and message go through
   * writeString, which accepts null directly, and tapAction goes through writeParcelable, so
   * neither needs a flag.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(title)
    out.writeString(message)

    // A null color writes the single int 0, while color 5 writes 1 then 5, so the reader knows
    // whether a value follows.
    if(color == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(color!!)
    }

    out.writeParcelable(tapAction, flags)

    if(actionOne == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      actionOne!!.writeToParcel(out, flags)
    }

    if(actionTwo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      actionTwo!!.writeToParcel(out, flags)
    }

    if(actionThree == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      actionThree!!.writeToParcel(out, flags)
    }

    if(iconRes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(iconRes!!)
    }

    if(largeIconRes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(largeIconRes!!)
    }

    if(progress == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(progress!!)
    }

    if(maxProgress == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(maxProgress!!)
    }

    if(isIndeterminate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The Boolean becomes 1 or 0 after its presence flag, which keeps three states apart: null,
      // true and false.
      out.writeInt(if (isIndeterminate!!) 1 else 0)
    }

  }

  class NotificationDataCreator : Parcelable.Creator<NotificationData> {
    /**
     * Kotlin evaluates constructor arguments left to right, so these reads consume the parcel in
     * exactly the order writeToParcel wrote it. Each condition reads the presence flag before its
     * value is read. Actions are rebuilt straight from the stream, matching their inline
     * writeToParcel calls.
     */
    override fun createFromParcel(parcel: Parcel): NotificationData {
      return NotificationData(
              parcel.readInt(),
              parcel.readString(),
              parcel.readString(),
              if(parcel.readInt() == 0) null else parcel.readInt(),
              parcel.readParcelable(NotificationData::class.java.classLoader),
              if(parcel.readInt() == 0) null else parcelableCreator<NotificationAction>().createFromParcel(parcel),
              if(parcel.readInt() == 0) null else parcelableCreator<NotificationAction>().createFromParcel(parcel),
              if(parcel.readInt() == 0) null else parcelableCreator<NotificationAction>().createFromParcel(parcel),

              if(parcel.readInt() == 0 ) null else parcel.readInt(),
              if(parcel.readInt() == 0 ) null else parcel.readInt(),

              if(parcel.readInt() == 0 ) null else parcel.readInt(),
              if(parcel.readInt() == 0 ) null else parcel.readInt(),
              if(parcel.readInt() == 0 ) null else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<NotificationData?> {
      return arrayOfNulls(size)
    }
  }


  companion object {
    const val DEFAULT_ID = 10717

    /**
     * Unlike a bare constructor call, this sets progress, maxProgress, largeIconRes and
     * isIndeterminate to concrete values. A later partial update merged onto it therefore inherits
     * 0 or false for those fields, while color, tapAction and the actions stay null.
     */
    @JvmOverloads
    fun initialNotification(
            id: Int = DEFAULT_ID,
            title: String = "",
            message: String = "",
            iconRes: Int = 0
    ): NotificationData {
      return NotificationData(
              id = id,
              title = title,
              message = message,
              iconRes = iconRes,
              largeIconRes = 0,
              isIndeterminate = false,
              progress = 0,
              maxProgress = 0,
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NotificationData> = NotificationDataCreator()
  }


}
