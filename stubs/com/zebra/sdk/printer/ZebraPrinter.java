// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;

/**
 * A printer on one connection.
 */
public class ZebraPrinter {

    private final Connection conexion;

    ZebraPrinter(Connection _conexion) {
        conexion = _conexion;
    }

    public Connection getConnection() {
        return conexion;
    }

    public PrinterStatus getCurrentStatus() {
        return new PrinterStatus(System.getProperty("zebra.estado", ""));
    }
}
