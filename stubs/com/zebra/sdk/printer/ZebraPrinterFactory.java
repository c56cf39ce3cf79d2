// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

public class ZebraPrinterFactory {

    /**
     * The printer on an open connection.
     */
    public static ZebraPrinter getInstance(Connection _conexion) throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (!_conexion.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        return new ZebraPrinter(_conexion);
    }
}
