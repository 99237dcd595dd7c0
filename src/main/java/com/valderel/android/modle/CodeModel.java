package com.valderel.android.modle;

/**
 * A reply carrying only BaseModel's code and msg, with no data block.
 */
public class CodeModel extends BaseModel {
}
