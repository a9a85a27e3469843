package com.garmin.health;

/**
 * Message 73, whose 29 counters are unsigned 16-bit fields numbered 0 to 28, plus a checksum and a
 * pad field.
 */
public class DebugAntfsHostMessage extends Message2 {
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
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;
  /**
   * The definition is built once at class load; the no-argument constructor looks up message 73 in
   * the registry rather than using this object directly.
   */
  protected static final Message2 DEBUG_ANTFS_HOST_MESSAGE = new Message2("debug_antfs_host", 73);
  
  static  {
    // Arguments are name, field number, base type code, scale 1.0 and offset 0.0, so the stored
    // value is read as is.
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("success", 0, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed", 1, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_fail", 2, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_search", 3, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("link_failed_rx_timeout", 4, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_beacon_timeout", 5, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_bad_state", 6, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_fail", 7, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_search", 8, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_link_rx_timeout", 9, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_auth_rx_timeout", 10, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_auth_rx_search", 11, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_search", 12, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_sync", 13, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_resp_error", 14, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_read_error", 15, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_tx_sync_error", 16, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_tx_error", 17, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_rx_error", 18, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_resp_timeout", 19, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_down_requ_error", 20, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_uplr_requ_error", 21, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_disconnect_error", 22, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_down_resp_error", 23, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_crc_error", 24, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_write_error", 25, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_uplr_resp_error", 26, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_error", 27, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("transfer_error_transport_upl_requ_error", 28, 132, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.UINT16));
    // The checksum and pad use field numbers 252 and 251, outside the counter range, and carry
    // their own base types.
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.CHECKSUM));
    DEBUG_ANTFS_HOST_MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, FieldValueFormatter.BaseType.BYTE));
  }
  
  public DebugAntfsHostMessage() {
    // Relies on the registry already holding a definition for number 73; the constant must match
    // the one in the static definition.
    super(MessageRegistry.getMessage(73));
  }
  
  public DebugAntfsHostMessage(final Message2 msg) {
    super(msg);
  }
  
  public Integer getTransferErrorTransportDownRequError() {
    // Arguments are field number, index 0 and the 65535 limit of a 16-bit unsigned value; the
    // number must match the field constant of the same name.
    return getUint16Field(20, 0, 65535);
  }
  
  public Integer getTransferErrorTransportDownRespError() {
    return getUint16Field(23, 0, 65535);
  }
  
  public Integer getTransferErrorTransportRxError() {
    return getUint16Field(18, 0, 65535);
  }
  
  public Integer getTransferErrorTransportRxSearch() {
    return getUint16Field(12, 0, 65535);
  }
  
  public Integer getTransferErrorTransportRxSync() {
    return getUint16Field(13, 0, 65535);
  }
  
  public Integer getTransferErrorTransportTxError() {
    return getUint16Field(17, 0, 65535);
  }
  
  public Integer getTransferErrorTransportTxSyncError() {
    return getUint16Field(16, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplError() {
    return getUint16Field(27, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplReadError() {
    return getUint16Field(15, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplRequError() {
    return getUint16Field(28, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplRespError() {
    return getUint16Field(14, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplRespTimeout() {
    return getUint16Field(19, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplrRequError() {
    return getUint16Field(21, 0, 65535);
  }
  
  public Integer getTransferErrorTransportUplrRespError() {
    return getUint16Field(26, 0, 65535);
  }
  
  public Integer getTransferErrorTransportWriteError() {
    return getUint16Field(25, 0, 65535);
  }
  
  public void setLinkFailed(final Integer linkFailed) {
    // Each setter writes index 0 of the field whose number matches its constant; a wrong number
    // silently updates another counter.
    setField(1, 0, linkFailed, 65535);
  }
  
  public void setLinkFailedRxFail(final Integer linkFailedRxFail) {
    setField(2, 0, linkFailedRxFail, 65535);
  }
  
  public void setLinkFailedRxSearch(final Integer linkFailedRxSearch) {
    setField(3, 0, linkFailedRxSearch, 65535);
  }
  
  public void setLinkFailedRxTimeout(final Integer linkFailedRxTimeout) {
    setField(4, 0, linkFailedRxTimeout, 65535);
  }
  
  public void setTransferErrorBeaconTimeout(final Integer transferErrorBeaconTimeout) {
    setField(5, 0, transferErrorBeaconTimeout, 65535);
  }
  
  public void setTransferErrorBadState(final Integer transferErrorBadState) {
    setField(6, 0, transferErrorBadState, 65535);
  }
  
  public void setTransferErrorLinkRxFail(final Integer transferErrorLinkRxFail) {
    setField(7, 0, transferErrorLinkRxFail, 65535);
  }
  
  public void setTransferErrorLinkRxSearch(final Integer transferErrorLinkRxSearch) {
    setField(8, 0, transferErrorLinkRxSearch, 65535);
  }
  
  public void setTransferErrorLinkRxTimeout(final Integer transferErrorLinkRxTimeout) {
    setField(9, 0, transferErrorLinkRxTimeout, 65535);
  }
  
  public void setTransferErrorAuthRxTimeout(final Integer transferErrorAuthRxTimeout) {
    setField(10, 0, transferErrorAuthRxTimeout, 65535);
  }
  
  public void setTransferErrorAuthRxSearch(final Integer transferErrorAuthRxSearch) {
    setField(11, 0, transferErrorAuthRxSearch, 65535);
  }
  
  public void setTransferErrorTransportRxSearch(final Integer transferErrorTransportRxSearch) {
    setField(12, 0, transferErrorTransportRxSearch, 65535);
  }
  
  public void setTransferErrorTransportRxSync(final Integer transferErrorTransportRxSync) {
    setField(13, 0, transferErrorTransportRxSync, 65535);
  }
  
  public void setTransferErrorTransportUplRespError(final Integer transferErrorTransportUplRespError) {
    setField(14, 0, transferErrorTransportUplRespError, 65535);
  }
  
  public void setTransferErrorTransportUplReadError(final Integer transferErrorTransportUplReadError) {
    setField(15, 0, transferErrorTransportUplReadError, 65535);
  }
  
  public void setTransferErrorTransportTxSyncError(final Integer transferErrorTransportTxSyncError) {
    setField(16, 0, transferErrorTransportTxSyncError, 65535);
  }
  
  public void setTransferErrorTransportTxError(final Integer transferErrorTransportTxError) {
    setField(17, 0, transferErrorTransportTxError, 65535);
  }
  
  public void setTransferErrorTransportRxError(final Integer transferErrorTransportRxError) {
    setField(18, 0, transferErrorTransportRxError, 65535);
  }
  
  public void setTransferErrorTransportUplRespTimeout(final Integer transferErrorTransportUplRespTimeout) {
    setField(19, 0, transferErrorTransportUplRespTimeout, 65535);
  }
  
  public void setTransferErrorTransportDownRequError(final Integer transferErrorTransportDownRequError) {
    setField(20, 0, transferErrorTransportDownRequError, 65535);
  }
  
  public void setTransferErrorTransportUplrRequError(final Integer transferErrorTransportUplrRequError) {
    setField(21, 0, transferErrorTransportUplrRequError, 65535);
  }
  
  public void setTransferErrorTransportDisconnectError(final Integer transferErrorTransportDisconnectError) {
    setField(22, 0, transferErrorTransportDisconnectError, 65535);
  }
  
  public void setTransferErrorTransportDownRespError(final Integer transferErrorTransportDownRespError) {
    setField(23, 0, transferErrorTransportDownRespError, 65535);
  }
  
  public void setTransferErrorTransportCrcError(final Integer transferErrorTransportCrcError) {
    setField(24, 0, transferErrorTransportCrcError, 65535);
  }
  
  public void setTransferErrorTransportWriteError(final Integer transferErrorTransportWriteError) {
    setField(25, 0, transferErrorTransportWriteError, 65535);
  }
  
  public void setTransferErrorTransportUplrRespError(final Integer transferErrorTransportUplrRespError) {
    setField(26, 0, transferErrorTransportUplrRespError, 65535);
  }
  
  public void setTransferErrorTransportUplError(final Integer transferErrorTransportUplError) {
    setField(27, 0, transferErrorTransportUplError, 65535);
  }
  
  public void setTransferErrorTransportUplRequError(final Integer transferErrorTransportUplRequError) {
    setField(28, 0, transferErrorTransportUplRequError, 65535);
  }
  
  public Integer getLinkFailed() {
    return getUint16Field(1, 0, 65535);
  }
  
  public Integer getLinkFailedRxFail() {
    return getUint16Field(2, 0, 65535);
  }
  
  public Integer getLinkFailedRxSearch() {
    return getUint16Field(3, 0, 65535);
  }
  
  public Integer getLinkFailedRxTimeout() {
    return getUint16Field(4, 0, 65535);
  }
  
  public Integer getTransferErrorBeaconTimeout() {
    return getUint16Field(5, 0, 65535);
  }
  
  public Integer getTransferErrorBadState() {
    return getUint16Field(6, 0, 65535);
  }
  
  public Integer getTransferErrorLinkRxFail() {
    return getUint16Field(7, 0, 65535);
  }
  
  public Integer getTransferErrorLinkRxSearch() {
    return getUint16Field(8, 0, 65535);
  }
  
  public Integer getTransferErrorLinkRxTimeout() {
    return getUint16Field(9, 0, 65535);
  }
  
  public Integer getTransferErrorAuthRxTimeout() {
    return getUint16Field(10, 0, 65535);
  }
  
  public Integer getTransferErrorAuthRxSearch() {
    return getUint16Field(11, 0, 65535);
  }
  
  public Integer getSuccess() {
    return getUint16Field(0, 0, 65535);
  }
  
  public void setSuccess(final Integer success) {
    setField(0, 0, success, 65535);
  }
  
  public void setPad(final Byte pad) {
    // Pad and checksum setters pass the same 65535 limit as the counters even though their stored
    // types are narrower.
    setField(251, 0, pad, 65535);
  }
  
  public void setChecksum(final Short checksum) {
    setField(252, 0, checksum, 65535);
  }
  
  public Short getChecksum() {
    return getShortField(252, 0, 65535);
  }
  
  public Byte getPad() {
    return getByteField(251, 0, 65535);
  }
  
  public Integer getTransferErrorTransportCrcError() {
    return getUint16Field(24, 0, 65535);
  }
  
  public Integer getTransferErrorTransportDisconnectError() {
    return getUint16Field(22, 0, 65535);
  }
}
