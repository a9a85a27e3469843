/*
 * Describes a debug message of counters, each a UINT16 field numbered 0 to 28, plus a checksum at
 * 252 and a pad at 251, and gives typed accessors for them. A static block fills one shared
 * template Message2, named with number 73, once at class initialization. Each instance wraps
 * either a fresh registry message of number 73 or a Message2 the caller supplies. Every accessor
 * passes a field-number constant, index 0 and FieldDefinition.MAIN_FIELD to the inherited get and
 * set methods, so the constants, the addField rows and the accessors must agree on each number.
 */
package com.garmin.health;

/**
 * Declares no instance fields of its own; every value is read and written through the Message2
 * handed to the superclass constructor.
 */
public class DebugAntfsHostMessage extends Message2 {
  /**
   * Counter constants run from 0 to 28 with no gaps and in the same order as the addField rows.
   * Renumbering one means changing both the constant and the literal number in its addField row,
   * because that row uses the number directly rather than the constant.
   */
  public static final int SUCCESS_FIELD_NUM = 0;
  public static final int LINK_FAILED_FIELD_NUM = 1;
  public static final int LINK_FAILED_RX_FAIL_FIELD_NUM = 2;
  public static final int LINK_FAILED_RX_SEARCH_FIELD_NUM = 3;
  public static final int LINK_FAILED_RX_TIMEOUT_FIELD_NUM = 4;
  public static final int TRANSFER_ERROR_BEACON_TIMEOUT_FIELD_NUM = 5;
  public static final int TRANSFER_ERROR_BAD_STATE_FIELD_NUM = 6;
  public static final int TRANSFER_ERROR_LINK_RX_FAIL_FIELD_NUM = 7;
  public static final int TRANSFER_ERROR_LINK_RX_SEARCH_FIELD_NUM = 8;
  public static final int TRANSFER_ERROR_LINK_RX_TIMEOUT_FIELD_NUM = 9;
  public static final int TRANSFER_ERROR_AUTH_RX_TIMEOUT_FIELD_NUM = 10;
  public static final int TRANSFER_ERROR_AUTH_RX_SEARCH_FIELD_NUM = 11;
  public static final int TRANSFER_ERROR_TRANSPORT_RX_SEARCH_FIELD_NUM = 12;
  public static final int TRANSFER_ERROR_TRANSPORT_RX_SYNC_FIELD_NUM = 13;
  public static final int TRANSFER_ERROR_TRANSPORT_UPL_RESP_ERROR_FIELD_NUM = 14;
  public static final int TRANSFER_ERROR_TRANSPORT_UPL_READ_ERROR_FIELD_NUM = 15;
  public static final int TRANSFER_ERROR_TRANSPORT_TX_SYNC_ERROR_FIELD_NUM = 16;
  public static final int TRANSFER_ERROR_TRANSPORT_TX_ERROR_FIELD_NUM = 17;
  public static final int TRANSFER_ERROR_TRANSPORT_RX_ERROR_FIELD_NUM = 18;
  public static final int TRANSFER_ERROR_TRANSPORT_UPL_RESP_TIMEOUT_FIELD_NUM = 19;
  public static final int TRANSFER_ERROR_TRANSPORT_DOWN_REQU_ERROR_FIELD_NUM = 20;
  public static final int TRANSFER_ERROR_TRANSPORT_UPLR_REQU_ERROR_FIELD_NUM = 21;
  public static final int TRANSFER_ERROR_TRANSPORT_DISCONNECT_ERROR_FIELD_NUM = 22;
  public static final int TRANSFER_ERROR_TRANSPORT_DOWN_RESP_ERROR_FIELD_NUM = 23;
  public static final int TRANSFER_ERROR_TRANSPORT_CRC_ERROR_FIELD_NUM = 24;
  public static final int TRANSFER_ERROR_TRANSPORT_WRITE_ERROR_FIELD_NUM = 25;
  public static final int TRANSFER_ERROR_TRANSPORT_UPLR_RESP_ERROR_FIELD_NUM = 26;
  public static final int TRANSFER_ERROR_TRANSPORT_UPL_ERROR_FIELD_NUM = 27;
  public static final int TRANSFER_ERROR_TRANSPORT_UPL_REQU_ERROR_FIELD_NUM = 28;
  /**
   * Checksum and pad sit outside the counter range, at 252 and 251. Their constants are declared
   * with the higher number first, which has no effect on lookup.
   */
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;
  /**
   * One object shared by the class and any subclass that can reach it, so an addField call made on
   * it later affects every holder of the reference.
   */
  protected static final Message2 DEBUG_ANTFS_HOST_MESSAGE = new Message2("debug_antfs_host", 73);
  
  static  {
    // Runs once at class initialization. The counter rows differ from each other only in name and
    // number, so adding a counter means copying a row, giving it the next free number (29) and
    // adding a constant with that same number.
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("success", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_fail", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_search", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_timeout", 4, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_beacon_timeout", 5, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_bad_state", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_fail", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_search", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_timeout", 9, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_auth_rx_timeout", 10, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_auth_rx_search", 11, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_search", 12, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_sync", 13, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_resp_error", 14, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_read_error", 15, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_tx_sync_error", 16, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_tx_error", 17, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_error", 18, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_resp_timeout", 19, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_down_requ_error", 20, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_uplr_requ_error", 21, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_disconnect_error", 22, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_down_resp_error", 23, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_crc_error", 24, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_write_error", 25, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_uplr_resp_error", 26, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_error", 27, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_requ_error", 28, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    // Checksum and pad are registered last, checksum before pad even though pad has the lower
    // number, and each uses arguments and a base type of its own rather than the counter rows'
    // values.
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }
  
  /**
   * Builds a new message through MessageRegistry with number 73, the same number the template
   * above is given, so the two literals must change together.
   */
  public DebugAntfsHostMessage() {
    super(MessageRegistry.createMessage(73));
  }
  
  /**
   * The constructor does not check the wrapped message's number, so on a message of another kind
   * the accessors look up fields 0 to 28 in whatever that message holds.
   */
  public DebugAntfsHostMessage(final Message2 msg) {
    super(msg);
  }
  
  /**
   * Reads field 20. The getters are not in numeric order, so find them by constant rather than by
   * position.
   */
  public Integer getTransferErrorTransportDownRequError() {
    // Arguments are field number, index 0 and MAIN_FIELD, the main field's sub-field index; the
    // number must match the field constant of the same name.
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_DOWN_REQU_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 23 and is paired with setTransferErrorTransportDownRespError through the same
   * constant.
   */
  public Integer getTransferErrorTransportDownRespError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_DOWN_RESP_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 18 as an Integer. The field is declared UINT16, so stored counts fit 0 to 65535.
   */
  public Integer getTransferErrorTransportRxError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_RX_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 12, the first of the transfer_error_transport counters.
   */
  public Integer getTransferErrorTransportRxSearch() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_RX_SEARCH_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 13, with the same call shape as every counter getter and only the constant
   * differing.
   */
  public Integer getTransferErrorTransportRxSync() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_RX_SYNC_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 17, which setTransferErrorTransportTxError writes.
   */
  public Integer getTransferErrorTransportTxError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_TX_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 16. The tx sync counter (16) comes just before the plain tx counter (17).
   */
  public Integer getTransferErrorTransportTxSyncError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_TX_SYNC_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 27, not 14 or 15, which the UplResp and UplRead getters use.
   */
  public Integer getTransferErrorTransportUplError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPL_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 15 through the UPL_READ constant. Swapping it with UPL_RESP (14) would still
   * compile because both are plain ints, so check that the constant name matches the getter name.
   */
  public Integer getTransferErrorTransportUplReadError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPL_READ_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 28, the highest counter number.
   */
  public Integer getTransferErrorTransportUplRequError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPL_REQU_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 14, the same constant setTransferErrorTransportUplRespError writes.
   */
  public Integer getTransferErrorTransportUplRespError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPL_RESP_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 19, the only upl_resp counter for a timeout rather than an error.
   */
  public Integer getTransferErrorTransportUplRespTimeout() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPL_RESP_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 21. UPLR_REQU (21) and UPL_REQU (28) differ by one letter in the constant name, so
   * check the number when editing.
   */
  public Integer getTransferErrorTransportUplrRequError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPLR_REQU_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 26, the uplr_resp counterpart to field 21.
   */
  public Integer getTransferErrorTransportUplrRespError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_UPLR_RESP_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 25, which setTransferErrorTransportWriteError writes.
   */
  public Integer getTransferErrorTransportWriteError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_WRITE_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 1. Setters for fields 1 to 28 appear from here on in field-number order. The
   * Integer goes to setFieldValue unchanged, and no UINT16 range check happens in this class.
   */
  public void setLinkFailed(final Integer linkFailed) {
    setFieldValue(LINK_FAILED_FIELD_NUM, 0, linkFailed, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 2, which getLinkFailedRxFail reads back through the same constant.
   */
  public void setLinkFailedRxFail(final Integer linkFailedRxFail) {
    setFieldValue(LINK_FAILED_RX_FAIL_FIELD_NUM, 0, linkFailedRxFail, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 3. Like every counter setter here it takes a boxed Integer, so a null argument
   * reaches setFieldValue as null and is handled there.
   */
  public void setLinkFailedRxSearch(final Integer linkFailedRxSearch) {
    setFieldValue(LINK_FAILED_RX_SEARCH_FIELD_NUM, 0, linkFailedRxSearch, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 4, the last link_failed counter.
   */
  public void setLinkFailedRxTimeout(final Integer linkFailedRxTimeout) {
    setFieldValue(LINK_FAILED_RX_TIMEOUT_FIELD_NUM, 0, linkFailedRxTimeout, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 5, the first transfer_error counter.
   */
  public void setTransferErrorBeaconTimeout(final Integer transferErrorBeaconTimeout) {
    setFieldValue(TRANSFER_ERROR_BEACON_TIMEOUT_FIELD_NUM, 0, transferErrorBeaconTimeout, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 6.
   */
  public void setTransferErrorBadState(final Integer transferErrorBadState) {
    setFieldValue(TRANSFER_ERROR_BAD_STATE_FIELD_NUM, 0, transferErrorBadState, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 7. The transfer link counters 7 to 9 follow the link_failed counters 2 to 4 in
   * the same order: rx_fail, rx_search, rx_timeout.
   */
  public void setTransferErrorLinkRxFail(final Integer transferErrorLinkRxFail) {
    setFieldValue(TRANSFER_ERROR_LINK_RX_FAIL_FIELD_NUM, 0, transferErrorLinkRxFail, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 8.
   */
  public void setTransferErrorLinkRxSearch(final Integer transferErrorLinkRxSearch) {
    setFieldValue(TRANSFER_ERROR_LINK_RX_SEARCH_FIELD_NUM, 0, transferErrorLinkRxSearch, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 9.
   */
  public void setTransferErrorLinkRxTimeout(final Integer transferErrorLinkRxTimeout) {
    setFieldValue(TRANSFER_ERROR_LINK_RX_TIMEOUT_FIELD_NUM, 0, transferErrorLinkRxTimeout, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 10. The auth pair puts timeout (10) before search (11), the reverse of the link
   * groups.
   */
  public void setTransferErrorAuthRxTimeout(final Integer transferErrorAuthRxTimeout) {
    setFieldValue(TRANSFER_ERROR_AUTH_RX_TIMEOUT_FIELD_NUM, 0, transferErrorAuthRxTimeout, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 11.
   */
  public void setTransferErrorAuthRxSearch(final Integer transferErrorAuthRxSearch) {
    setFieldValue(TRANSFER_ERROR_AUTH_RX_SEARCH_FIELD_NUM, 0, transferErrorAuthRxSearch, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 12, the start of the transport counters, which run to 28.
   */
  public void setTransferErrorTransportRxSearch(final Integer transferErrorTransportRxSearch) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_RX_SEARCH_FIELD_NUM, 0, transferErrorTransportRxSearch, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportRxSync(final Integer transferErrorTransportRxSync) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_RX_SYNC_FIELD_NUM, 0, transferErrorTransportRxSync, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 14, not 15, which the read-error setter below uses.
   */
  public void setTransferErrorTransportUplRespError(final Integer transferErrorTransportUplRespError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPL_RESP_ERROR_FIELD_NUM, 0, transferErrorTransportUplRespError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportUplReadError(final Integer transferErrorTransportUplReadError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPL_READ_ERROR_FIELD_NUM, 0, transferErrorTransportUplReadError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportTxSyncError(final Integer transferErrorTransportTxSyncError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_TX_SYNC_ERROR_FIELD_NUM, 0, transferErrorTransportTxSyncError, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 17, read back by getTransferErrorTransportTxError.
   */
  public void setTransferErrorTransportTxError(final Integer transferErrorTransportTxError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_TX_ERROR_FIELD_NUM, 0, transferErrorTransportTxError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportRxError(final Integer transferErrorTransportRxError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_RX_ERROR_FIELD_NUM, 0, transferErrorTransportRxError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportUplRespTimeout(final Integer transferErrorTransportUplRespTimeout) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPL_RESP_TIMEOUT_FIELD_NUM, 0, transferErrorTransportUplRespTimeout, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 20, read back by the getter at the top of the accessors.
   */
  public void setTransferErrorTransportDownRequError(final Integer transferErrorTransportDownRequError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_DOWN_REQU_ERROR_FIELD_NUM, 0, transferErrorTransportDownRequError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportUplrRequError(final Integer transferErrorTransportUplrRequError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPLR_REQU_ERROR_FIELD_NUM, 0, transferErrorTransportUplrRequError, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 22. Its getter is the last method in the class.
   */
  public void setTransferErrorTransportDisconnectError(final Integer transferErrorTransportDisconnectError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_DISCONNECT_ERROR_FIELD_NUM, 0, transferErrorTransportDisconnectError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportDownRespError(final Integer transferErrorTransportDownRespError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_DOWN_RESP_ERROR_FIELD_NUM, 0, transferErrorTransportDownRespError, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 24, read back by getTransferErrorTransportCrcError near the end of the class.
   */
  public void setTransferErrorTransportCrcError(final Integer transferErrorTransportCrcError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_CRC_ERROR_FIELD_NUM, 0, transferErrorTransportCrcError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportWriteError(final Integer transferErrorTransportWriteError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_WRITE_ERROR_FIELD_NUM, 0, transferErrorTransportWriteError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportUplrRespError(final Integer transferErrorTransportUplrRespError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPLR_RESP_ERROR_FIELD_NUM, 0, transferErrorTransportUplrRespError, FieldDefinition.MAIN_FIELD);
  }
  
  public void setTransferErrorTransportUplError(final Integer transferErrorTransportUplError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPL_ERROR_FIELD_NUM, 0, transferErrorTransportUplError, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 28, the final counter.
   */
  public void setTransferErrorTransportUplRequError(final Integer transferErrorTransportUplRequError) {
    setFieldValue(TRANSFER_ERROR_TRANSPORT_UPL_REQU_ERROR_FIELD_NUM, 0, transferErrorTransportUplRequError, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 1. Getters for fields 1 to 11 follow in number order.
   */
  public Integer getLinkFailed() {
    return getFieldIntegerValue(LINK_FAILED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getLinkFailedRxFail() {
    return getFieldIntegerValue(LINK_FAILED_RX_FAIL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getLinkFailedRxSearch() {
    return getFieldIntegerValue(LINK_FAILED_RX_SEARCH_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getLinkFailedRxTimeout() {
    return getFieldIntegerValue(LINK_FAILED_RX_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorBeaconTimeout() {
    return getFieldIntegerValue(TRANSFER_ERROR_BEACON_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorBadState() {
    return getFieldIntegerValue(TRANSFER_ERROR_BAD_STATE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorLinkRxFail() {
    return getFieldIntegerValue(TRANSFER_ERROR_LINK_RX_FAIL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorLinkRxSearch() {
    return getFieldIntegerValue(TRANSFER_ERROR_LINK_RX_SEARCH_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorLinkRxTimeout() {
    return getFieldIntegerValue(TRANSFER_ERROR_LINK_RX_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorAuthRxTimeout() {
    return getFieldIntegerValue(TRANSFER_ERROR_AUTH_RX_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getTransferErrorAuthRxSearch() {
    return getFieldIntegerValue(TRANSFER_ERROR_AUTH_RX_SEARCH_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 0. Success is registered exactly like the other counters.
   */
  public Integer getSuccess() {
    return getFieldIntegerValue(SUCCESS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Writes field 0, the one counter whose setter is not grouped with the others.
   */
  public void setSuccess(final Integer success) {
    setFieldValue(SUCCESS_FIELD_NUM, 0, success, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Takes a Byte, matching getPad and the BYTE base type the pad field is registered with.
   */
  public void setPad(final Byte pad) {
    // Pad and checksum setters pass the same MAIN_FIELD sub-field index as the counters even though their stored
    // types are narrower.
    setFieldValue(PAD_FIELD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Takes a Short, matching getChecksum's return type. The field is registered with
   * BaseType.CHECKSUM.
   */
  public void setChecksum(final Short checksum) {
    setFieldValue(CHECKSUM_FIELD_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 252 through getFieldShortValue rather than the Integer reader the counters use.
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 251 through getFieldByteValue.
   */
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 24.
   */
  public Integer getTransferErrorTransportCrcError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_CRC_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Reads field 22. With this getter, each counter from 0 to 28 has both a getter and a setter.
   */
  public Integer getTransferErrorTransportDisconnectError() {
    return getFieldIntegerValue(TRANSFER_ERROR_TRANSPORT_DISCONNECT_ERROR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
}
