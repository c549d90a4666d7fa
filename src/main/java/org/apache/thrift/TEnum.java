package org.apache.thrift;

/**
 * A Thrift enum: each constant has an int value; the enum class has a static findByValue(int).
 */
public interface TEnum {
    int getValue();
}
