// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.comm;

/**
 * A link to one printer.
 */
public interface Connection {

    void open() throws ConnectionException;

    void close() throws ConnectionException;

    void write(byte[] _datos) throws ConnectionException;

    boolean isConnected();
}
