/*
 * Mutable record whose fields callers set directly; it holds no behaviour.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_FAQ row; question and answer start as empty strings, not null.
 */
public class FaqData {
    public long id=0;
    public String question="";
    public String answer="";

}
