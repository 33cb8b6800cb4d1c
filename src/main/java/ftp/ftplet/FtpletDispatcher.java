/*
 * Passes each connection, command and download event to every Ftplet in the ftplets map, which is
 * filled from outside since it is a public field. The four event methods share one rule: a null
 * result counts as DEFAULT, and the first result other than DEFAULT stops the loop and is
 * returned. DEFAULT comes back only when every ftplet returns DEFAULT or null, or when the map is
 * empty. destroy keeps going when one ftplet fails, but init does not.
 */
package ftp.ftplet;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ftp.api.Command;
import ftp.api.EvalException;
import ftp.api.Ftplet;
import ftp.api.FtpletResult;
import ftp.handler.FtpletChain;

import app.core.ServiceModule;
import app.core.SignalSender;
import app.core.Node;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpletDispatcher implements FtpletChain {


	/**
	 * ConcurrentHashMap has no set iteration order, so the order ftplets run in, and which
	 * non-DEFAULT result wins, need not match the order they were added. Keys are used only in
	 * destroy's error log.
	 */
	public final Map<String, Ftplet> ftplets;
	public final Logger logger;


	public FtpletDispatcher() {
		this.ftplets = new ConcurrentHashMap<String, Ftplet>();
		this.logger = LoggerFactory.getLogger(FtpletDispatcher.class);
	}


	@Override
	public void destroy() {

		// Each exception is caught and logged with its key, so one failing ftplet does not stop
		// the others from being destroyed.
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			try {
				e.getValue().destroy();
			} catch (Exception ex) {
				this.logger.error(e.getKey() + " :: FtpletHandler.destroy()" ,  ex);
			}
		}
	}


	@Override
	public FtpletResult beforeCommand(SignalSender Sender, Node configContainer,
									  Command command) throws EvalException, IOException {
		// This starting value is what comes back when the map is empty.
		FtpletResult ftpletResult = FtpletResult.DEFAULT;
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			ftpletResult = e.getValue().beforeCommand(Sender, configContainer, command);
			// Example: results DEFAULT, null, then another value X make the loop stop at the third
			// ftplet and return X; later ftplets are not called.
			if(ftpletResult == null) {
				ftpletResult = FtpletResult.DEFAULT;
			}
			if(ftpletResult != FtpletResult.DEFAULT) {
				break;
			}
		}

		return ftpletResult;
	}


	@Override
	public FtpletResult onDownloadStart(SignalSender Sender, Node configContainer)
												throws EvalException, IOException {

		// Same null and short-circuit rule as beforeCommand.
		FtpletResult ftpletResult = FtpletResult.DEFAULT;
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			ftpletResult = e.getValue().onDownloadStart(Sender, configContainer);
			if(ftpletResult == null) {
				ftpletResult = FtpletResult.DEFAULT;
			}
			if(ftpletResult != FtpletResult.DEFAULT) {
				break;
			}
		}

		return ftpletResult;

	}


	@Override
	public synchronized void init(final ServiceModule serviceModule) throws EvalException {

		// Exceptions are not caught here, so a throwing init ends the loop and later ftplets stay
		// uninitialised.
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			e.getValue().init(serviceModule);
		}
	}


	@Override
	public FtpletResult onConnect(SignalSender Sender)
											throws EvalException, IOException {
		// Same rule as beforeCommand: null counts as DEFAULT, and the first other result is
		// returned.
		FtpletResult ftpletResult = FtpletResult.DEFAULT;
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			ftpletResult = e.getValue().onConnect(Sender);
			if(ftpletResult == null) {
				ftpletResult = FtpletResult.DEFAULT;
			}
			if(ftpletResult != FtpletResult.DEFAULT) {
				break;
			}
		}

		return ftpletResult;
	}


	@Override
	public FtpletResult onDisconnect(SignalSender Sender)
												throws EvalException,	IOException {
		// Same rule again, so one ftplet can stop the others from seeing the disconnect.
		FtpletResult ftpletResult = FtpletResult.DEFAULT;
		for(Map.Entry<String, Ftplet> e : this.ftplets.entrySet()) {
			ftpletResult = e.getValue().onDisconnect(Sender);
			if(ftpletResult == null) {
				ftpletResult = FtpletResult.DEFAULT;
			}
			if(ftpletResult != FtpletResult.DEFAULT) {
				break;
			}
		}

		return ftpletResult;
	}
}
