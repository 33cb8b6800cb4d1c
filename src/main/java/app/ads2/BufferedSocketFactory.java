/*
 * Wraps the platform's default SSL socket factory. Every socket it creates goes through
 * configureSocket. That step optionally sets the receive buffer size from the shared ChildSession
 * and adds the socket to that session's openSockets collection. Cipher suite queries pass straight
 * through to the default factory.
 */
package app.ads2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Decorator for SSLSocketFactory which sets the receive buffer size on newly created sockets
 * and records each of them in the config.
 */
public final class BufferedSocketFactory extends SSLSocketFactory {

  /**
   * Resolved once per factory instance. All five createSocket overloads delegate to it.
   */
  public final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
  public final ChildSession config;

  public BufferedSocketFactory(ChildSession config) {
    this.config = config;
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose)
      throws IOException {
    return configureSocket(delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return configureSocket(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(
      String host, int port, InetAddress localHost, int localPort)
      throws IOException {
    return configureSocket(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port)
      throws IOException {
    return configureSocket(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(
      InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {
    return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  /**
   * The receive buffer size comes from config.maxRedirects. For example, a value of 65536 is
   * applied as is, while 0 or a negative value leaves the system default. The socket is recorded
   * in openSockets in every case, whatever the size.
   */
  public Socket configureSocket(Socket socket) throws SocketException {
    int bufferSize = config.maxRedirects;
    if (bufferSize > 0) {
      socket.setReceiveBufferSize(bufferSize);
    }
    config.openSockets.add(socket);
    return socket;
  }
}
