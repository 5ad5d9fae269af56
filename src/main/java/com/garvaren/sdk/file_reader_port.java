/*
 * Mirrors a native record that holds the state of a file-reading media source, reaching every
 * field through union400JNI by the native address kept in swigCPtr. The public constructor
 * allocates a new record and owns it, while the protected constructor wraps an existing address
 * with a caller-chosen ownership flag. Each accessor passes the stored address plus the wrapper
 * itself, so calls made after delete() send address 0 to native code. delete(), finalize() and
 * swigRelease() share the ownership flag and the address, and the order of steps in delete() keeps
 * the record from being freed twice.
 */
package com.garvaren.sdk;

public class file_reader_port {
  /**
   * True when this wrapper must free the native record; delete() frees it only while this is set.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the record, 0 once deleted; every accessor forwards it unchanged.
   */
  private transient long swigCPtr;

  protected file_reader_port(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this record into native calls; a null wrapper becomes address 0.
   */
  protected static long getCPtr(file_reader_port obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the address to a caller that takes over freeing it: ownership is cleared before
   * delete(), so delete() only zeros this wrapper's address and frees nothing. Null input returns
   * 0, and a non-owning wrapper throws because it has nothing to hand over.
   */
  protected static long swigRelease(file_reader_port obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both see a nonzero owned
   * address and free it twice. A non-owning wrapper only drops its address, and a second call
   * finds 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so no later call can reach the free again.
        swigCMemOwn = false;
        union400JNI.delete_file_reader_port(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value sends address 0, taken from SWIGTYPE_p_pjmedia_port.getCPtr.
   */
  public void setBase(SWIGTYPE_p_pjmedia_port value) {
    union400JNI.file_reader_port_base_set(swigCPtr, this, SWIGTYPE_p_pjmedia_port.getCPtr(value));
  }

  public SWIGTYPE_p_pjmedia_port getBase() {
    long cPtr = union400JNI.file_reader_port_base_get(swigCPtr, this);
    return new SWIGTYPE_p_pjmedia_port(cPtr, true);
  }

  public void setOptions(long value) {
    union400JNI.file_reader_port_options_set(swigCPtr, this, value);
  }

  public long getOptions() {
    return union400JNI.file_reader_port_options_get(swigCPtr, this);
  }

  public void setFmt_tag(SWIGTYPE_p_pjmedia_wave_fmt_tag value) {
    union400JNI.file_reader_port_fmt_tag_set(swigCPtr, this, SWIGTYPE_p_pjmedia_wave_fmt_tag.getCPtr(value));
  }

  public SWIGTYPE_p_pjmedia_wave_fmt_tag getFmt_tag() {
    long cPtr = union400JNI.file_reader_port_fmt_tag_get(swigCPtr, this);
    return new SWIGTYPE_p_pjmedia_wave_fmt_tag(cPtr, true);
  }

  public void setBytes_per_sample(SWIGTYPE_p_pj_uint16_t value) {
    union400JNI.file_reader_port_bytes_per_sample_set(swigCPtr, this, SWIGTYPE_p_pj_uint16_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_uint16_t getBytes_per_sample() {
    long cPtr = union400JNI.file_reader_port_bytes_per_sample_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_uint16_t(cPtr, true);
  }

  public void setEof(SWIGTYPE_p_pj_bool_t value) {
    union400JNI.file_reader_port_eof_set(swigCPtr, this, SWIGTYPE_p_pj_bool_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_bool_t getEof() {
    long cPtr = union400JNI.file_reader_port_eof_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_bool_t(cPtr, true);
  }

  public void setBufsize(SWIGTYPE_p_pj_uint32_t value) {
    union400JNI.file_reader_port_bufsize_set(swigCPtr, this, SWIGTYPE_p_pj_uint32_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_uint32_t getBufsize() {
    long cPtr = union400JNI.file_reader_port_bufsize_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_uint32_t(cPtr, true);
  }

  /**
   * buf, readpos and eofpos are exposed as String rather than as wrapped addresses, so their
   * values pass through union400JNI's string handling in both directions.
   */
  public void setBuf(String value) {
    union400JNI.file_reader_port_buf_set(swigCPtr, this, value);
  }

  public String getBuf() {
    return union400JNI.file_reader_port_buf_get(swigCPtr, this);
  }

  public void setReadpos(String value) {
    union400JNI.file_reader_port_readpos_set(swigCPtr, this, value);
  }

  public String getReadpos() {
    return union400JNI.file_reader_port_readpos_get(swigCPtr, this);
  }

  public void setEofpos(String value) {
    union400JNI.file_reader_port_eofpos_set(swigCPtr, this, value);
  }

  public String getEofpos() {
    return union400JNI.file_reader_port_eofpos_get(swigCPtr, this);
  }

  public void setFsize(SWIGTYPE_p_pj_off_t value) {
    union400JNI.file_reader_port_fsize_set(swigCPtr, this, SWIGTYPE_p_pj_off_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_off_t getFsize() {
    long cPtr = union400JNI.file_reader_port_fsize_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_off_t(cPtr, true);
  }

  /**
   * start_data, data_len and data_left cross as plain long values, copied instead of wrapped.
   */
  public void setStart_data(long value) {
    union400JNI.file_reader_port_start_data_set(swigCPtr, this, value);
  }

  public long getStart_data() {
    return union400JNI.file_reader_port_start_data_get(swigCPtr, this);
  }

  public void setData_len(long value) {
    union400JNI.file_reader_port_data_len_set(swigCPtr, this, value);
  }

  public long getData_len() {
    return union400JNI.file_reader_port_data_len_get(swigCPtr, this);
  }

  public void setData_left(long value) {
    union400JNI.file_reader_port_data_left_set(swigCPtr, this, value);
  }

  public long getData_left() {
    return union400JNI.file_reader_port_data_left_get(swigCPtr, this);
  }

  public void setFpos(SWIGTYPE_p_pj_off_t value) {
    union400JNI.file_reader_port_fpos_set(swigCPtr, this, SWIGTYPE_p_pj_off_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_off_t getFpos() {
    long cPtr = union400JNI.file_reader_port_fpos_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_off_t(cPtr, true);
  }

  public void setFd(SWIGTYPE_p_pj_oshandle_t value) {
    union400JNI.file_reader_port_fd_set(swigCPtr, this, SWIGTYPE_p_pj_oshandle_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_oshandle_t getFd() {
    long cPtr = union400JNI.file_reader_port_fd_get(swigCPtr, this);
    return new SWIGTYPE_p_pj_oshandle_t(cPtr, true);
  }

  public void setCb(SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t value) {
    union400JNI.file_reader_port_cb_set(swigCPtr, this, SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t.getCPtr(value));
  }

  /**
   * Unlike the other getters here, an address of 0 becomes null, and the returned wrapper is built
   * with ownership false.
   */
  public SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t getCb() {
    long cPtr = union400JNI.file_reader_port_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t(cPtr, false);
  }

  /**
   * Allocates a fresh native record through union400JNI and marks this wrapper as its owner, so
   * delete() or finalization frees it.
   */
  public file_reader_port() {
    this(union400JNI.new_file_reader_port(), true);
  }

}
