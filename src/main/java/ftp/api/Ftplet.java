package ftp.api;

import java.io.IOException;

import app.core.Node;
import app.core.ServiceModule;
import app.core.SignalSender;

/**
 * A hook that the server calls on a session's events. A null result counts as DEFAULT.
 */
public interface Ftplet {

	void init(ServiceModule serviceModule) throws EvalException;

	void destroy();

	FtpletResult beforeCommand(SignalSender Sender, Node configContainer, Command command)
			throws EvalException, IOException;

	FtpletResult onDownloadStart(SignalSender Sender, Node configContainer)
			throws EvalException, IOException;

	FtpletResult onConnect(SignalSender Sender) throws EvalException, IOException;

	FtpletResult onDisconnect(SignalSender Sender) throws EvalException, IOException;
}
