/*
 * Wraps a native configuration record: SIP domain, user and password strings, two integer ports, a
 * log level and a uni_callback table. Fields are written through union400JNI into the native
 * record, which union400.uni_init or uni_acc_register then receive by address. Ownership and
 * deletion use the same flag-and-address scheme as the other wrappers.
 */
package com.garvaren.sdk;

public class uni_cfg_s {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected uni_cfg_s(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(uni_cfg_s obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the address and clears ownership, so delete() detaches without freeing; throws if not
   * owned.
   */
  protected static long swigRelease(uni_cfg_s obj) {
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
   * Frees the record only if owned, then zeros the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        union400JNI.delete_uni_cfg_s(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSip_domain(String value) {
    union400JNI.uni_cfg_s_sip_domain_set(swigCPtr, this, value);
  }

  public String getSip_domain() {
    return union400JNI.uni_cfg_s_sip_domain_get(swigCPtr, this);
  }

  public void setSip_user(String value) {
    union400JNI.uni_cfg_s_sip_user_set(swigCPtr, this, value);
  }

  public String getSip_user() {
    return union400JNI.uni_cfg_s_sip_user_get(swigCPtr, this);
  }

  public void setSip_passwd(String value) {
    union400JNI.uni_cfg_s_sip_passwd_set(swigCPtr, this, value);
  }

  public String getSip_passwd() {
    return union400JNI.uni_cfg_s_sip_passwd_get(swigCPtr, this);
  }

  public void setCport(int value) {
    union400JNI.uni_cfg_s_cport_set(swigCPtr, this, value);
  }

  public int getCport() {
    return union400JNI.uni_cfg_s_cport_get(swigCPtr, this);
  }

  public void setSport(int value) {
    union400JNI.uni_cfg_s_sport_set(swigCPtr, this, value);
  }

  public int getSport() {
    return union400JNI.uni_cfg_s_sport_get(swigCPtr, this);
  }

  public void setLog_level(int value) {
    union400JNI.uni_cfg_s_log_level_set(swigCPtr, this, value);
  }

  public int getLog_level() {
    return union400JNI.uni_cfg_s_log_level_get(swigCPtr, this);
  }

  /**
   * Passes the table's address together with the wrapper; null gives address 0. Ownership of value
   * is left untouched, so deleting or finalizing that uni_callback still frees its table while the
   * config holds its address.
   */
  public void setCb(uni_callback value) {
    union400JNI.uni_cfg_s_cb_set(swigCPtr, this, uni_callback.getCPtr(value), value);
  }

  /**
   * Returns a new non-owning wrapper on each call, or null when the stored address is 0.
   */
  public uni_callback getCb() {
    long cPtr = union400JNI.uni_cfg_s_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new uni_callback(cPtr, false);
  }

  /**
   * Allocates a new native config record owned by this wrapper.
   */
  public uni_cfg_s() {
    this(union400JNI.new_uni_cfg_s(), true);
  }

}
