package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f_int_p_char__void {
  /**
   * Stores only the address. The futureUse argument has no effect anywhere in this class.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_int_p_char__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_int_p_char__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_int_p_char__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Same result as getCPtr: 0 for null, otherwise the address, and the field is left unchanged.
   */
  protected static long swigRelease(SWIGTYPE_p_f_int_p_char__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
