package app.properties;

import java.util.Properties;

import app.util.StringUtils;
import ftp.api.EvalException;

/**
 * This class is extension to java.util.Properties class with new methods
 */
public class BaseProperties extends Properties
{

	/**
	 * Search the property by the given name and returns its boolean value. In
	 * case the property is not found it returns the default value
	 * 
	 * @param name -
	 *            the name of the property
	 * @param defVal -
	 *            default value of the property
	 * @return the boolean value of the property or the default value when the
	 *         property is not found.
	 */
	public boolean getBoolean(String name, boolean defVal)
	{
		// Only a missing name gives defVal. Any present value other than "true", in any case, such
		// as "yes" or "1", gives false.
		try
		{
			String str = getProperty(name);
			if(str == null)
			{
				throw new EvalException(name + " not found");
			}
			return str.toLowerCase().equals("true") ? true : false;
		}
		catch(EvalException exc)
		{
			return defVal;
		}
	}

	/**
	 * Search the property by the given name and returns its integer value. It
	 * returns the default value if the property is not found or invalid
	 * 
	 * @param name
	 *            name of the property
	 * @param defVal
	 *            default value
	 * @return the integer value of the property or the default value if the
	 *         property is not found or invalid
	 */
	public int getIntegerOrDefault(String name, int defVal) {
		try
		{
			// Missing, non-numeric or out-of-int-range values, such as "12a" or "3000000000", give
			// defVal.
			return getInteger(name);
		}
		catch(EvalException exc)
		{
			return defVal;
		}
	}

	/**
	 * Returns the integer value of the property searched by its name
	 * 
	 * @param name
	 *            the name of the property
	 * @return integer value of the property
	 * @throws EvalException
	 *             if the property is not found or invalid
	 */
	public int getInteger(String name) throws EvalException
	{
		// getProperty also looks in the defaults table given to Properties.
		String str = getProperty(name);
		if(str == null)
		{
			throw new EvalException(StringUtils.concat(name, " not found"));
		}
		try
		{
			// parseInt accepts an optional sign but no spaces, so " 7" fails.
			return Integer.parseInt(str);
		}
		catch(NumberFormatException nfe)
		{
			// Keeping the cause lets callers tell a bad number from a missing name.
			throw new EvalException("BaseProperties.getInteger()", nfe);
		}
	}



	/** Sets the integer value of the property specified by the name */
	public void setInteger(String name, int value)
	{
		// Stored as a decimal string so getInteger reads back the same value, e.g. -5 as "-5".
		setProperty(name, String.valueOf(value));
	}

}
