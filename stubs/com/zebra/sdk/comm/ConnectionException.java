// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {

    public ConnectionException(String _mensaje) {
        super(_mensaje);
    }
}
