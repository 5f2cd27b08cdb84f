/*
 * Describes a message that reports its encoded size in bytes and writes itself to an output
 * stream.
 */
package com.dordalin.upay.protocol;

import java.io.OutputStream;

public interface IProtocol {

    int getSerializedSize();

    void writeTo(OutputStream protocolOutputStream);

}
