// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The printer with a given address is the file of that name in the folder that the system
 * property zebra.bluetooth names (the working folder when unset). What is written is appended to
 * it. A printer takes one link at a time, and a link drops when its file is gone.
 */
public class BluetoothConnection implements Connection {

    private static final Set<File> enlazadas = new HashSet<>();

    private final File impresora;
    private FileOutputStream salida;

    public BluetoothConnection(String _direccion) {
        impresora = new File(System.getProperty("zebra.bluetooth", "."), _direccion);
    }

    @Override
    public void open() throws ConnectionException {
        if (!impresora.isFile()) {
            throw new ConnectionException("No printer in reach at " + impresora.getName());
        }
        if (enlazadas.contains(impresora.getAbsoluteFile())) {
            throw new ConnectionException("Printer " + impresora.getName() + " is linked to another connection");
        }
        try {
            salida = new FileOutputStream(impresora, true);
            enlazadas.add(impresora.getAbsoluteFile());
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    @Override
    public void close() throws ConnectionException {
        if (salida == null) {
            return;
        }
        try {
            salida.close();
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        } finally {
            salida = null;
            enlazadas.remove(impresora.getAbsoluteFile());
        }
    }

    @Override
    public void write(byte[] _datos) throws ConnectionException {
        if (salida == null) {
            throw new ConnectionException("Connection is not open");
        }
        try {
            salida.write(_datos);
            salida.flush();
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    @Override
    public boolean isConnected() {
        return salida != null && impresora.isFile();
    }
}
