package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f_int_int__void {
  /**
   * Native address with no ownership flag, so this wrapper never frees what it points to.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_int_int__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_int_int__void() {
    swigCPtr = 0;
  }

  /**
   * A null wrapper maps to address 0 before the value crosses into native code.
   */
  protected static long getCPtr(SWIGTYPE_p_f_int_int__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_f_int_int__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
