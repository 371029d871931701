/*
 * Checked exception that BodyFactory throws for unknown codes, carrying the state's label.
 */
package com.nornelio.boxtopplebase.blocks;

public class BodyException extends Exception {
  
  private static final long serialVersionUID = 1L;
  
  public BodyException(String code) {
    super(code);
  }
}
