/*
 * Holds a native table of callback function addresses for call, registration, DTMF, transport and
 * message events, each slot read and written through union400JNI using the address in swigCPtr.
 * Slots take and return opaque function-pointer wrappers, so only addresses cross the boundary.
 * uni_cfg_s.setCb stores a table in a config, which union400.uni_init and uni_acc_register accept.
 * An owning wrapper frees its table on delete() or finalization, and every getter returns a
 * non-owning wrapper, or null for address 0.
 */
package com.garvaren.sdk;

public class uni_callback {
  /**
   * Set when this wrapper came from the public constructor or was given ownership; decides whether
   * delete() frees native memory.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected uni_callback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(uni_callback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Transfers the duty to free the table: the address is returned after ownership is cleared, so
   * the following delete() only detaches this wrapper. Throws when ownership was never held; null
   * yields 0.
   */
  protected static long swigRelease(uni_callback obj) {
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
   * Frees only when the address is nonzero and owned, then zeros it so later accessor calls send
   * 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        union400JNI.delete_uni_callback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Stores the address held by value; a null value stores 0, which the getter reports back as
   * null.
   */
  public void setOn_incoming_call(SWIGTYPE_p_f_int_p_char__void value) {
    union400JNI.uni_callback_on_incoming_call_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_p_char__void getOn_incoming_call() {
    long cPtr = union400JNI.uni_callback_on_incoming_call_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__void(cPtr, false);
  }

  public void setOn_call_state(SWIGTYPE_p_f_int_p_char__void value) {
    union400JNI.uni_callback_on_call_state_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_p_char__void getOn_call_state() {
    long cPtr = union400JNI.uni_callback_on_call_state_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__void(cPtr, false);
  }

  public void setOn_uni_reg_state(SWIGTYPE_p_f_int_p_char__void value) {
    union400JNI.uni_callback_on_uni_reg_state_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_p_char__void getOn_uni_reg_state() {
    long cPtr = union400JNI.uni_callback_on_uni_reg_state_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__void(cPtr, false);
  }

  /**
   * Uses its own wrapper type, SWIGTYPE_p_f_char__void, so the compiler rejects a handler wrapper
   * meant for another slot type.
   */
  public void setOn_dtmf_digit(SWIGTYPE_p_f_char__void value) {
    union400JNI.uni_callback_on_dtmf_digit_set(swigCPtr, this, SWIGTYPE_p_f_char__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_char__void getOn_dtmf_digit() {
    long cPtr = union400JNI.uni_callback_on_dtmf_digit_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_char__void(cPtr, false);
  }

  public void setOn_uni_rtp_transport_error(SWIGTYPE_p_f___void value) {
    union400JNI.uni_callback_on_uni_rtp_transport_error_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
  }

  public SWIGTYPE_p_f___void getOn_uni_rtp_transport_error() {
    long cPtr = union400JNI.uni_callback_on_uni_rtp_transport_error_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
  }

  public void setOn_uni_isSystemTalking(SWIGTYPE_p_f___int value) {
    union400JNI.uni_callback_on_uni_isSystemTalking_set(swigCPtr, this, SWIGTYPE_p_f___int.getCPtr(value));
  }

  public SWIGTYPE_p_f___int getOn_uni_isSystemTalking() {
    long cPtr = union400JNI.uni_callback_on_uni_isSystemTalking_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___int(cPtr, false);
  }

  /**
   * on_uni_sdk_msg and on_uni_sdk_msg2 take different wrapper types, so a handler must match the
   * slot it is set on.
   */
  public void setOn_uni_sdk_msg(SWIGTYPE_p_f_int_int__void value) {
    union400JNI.uni_callback_on_uni_sdk_msg_set(swigCPtr, this, SWIGTYPE_p_f_int_int__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_int__void getOn_uni_sdk_msg() {
    long cPtr = union400JNI.uni_callback_on_uni_sdk_msg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__void(cPtr, false);
  }

  public void setOn_uni_sdk_msg2(SWIGTYPE_p_f_int_p_char__void value) {
    union400JNI.uni_callback_on_uni_sdk_msg2_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_p_char__void getOn_uni_sdk_msg2() {
    long cPtr = union400JNI.uni_callback_on_uni_sdk_msg2_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__void(cPtr, false);
  }

  /**
   * Allocates an empty native table and owns it.
   */
  public uni_callback() {
    this(union400JNI.new_uni_callback(), true);
  }

}
