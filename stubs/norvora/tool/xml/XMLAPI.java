// Stand-in for the maker's tool library, which is outside this project: only what the evidence
// generator calls, built on the JDK's own JAXP.
package norvora.tool.xml;

import norvora.tool.central.exceptions.JobException;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

// one DOM document shared through a singleton
public class XMLAPI {

	private static XMLAPI instance = new XMLAPI();

	private DocumentBuilder documentBuilder;

	private Document document;

	public static XMLAPI getInstance() {
		return instance;
	}

	// get the document builder
	public void createDOMModel() throws JobException {
		try {
			documentBuilder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new JobException(e.getMessage());
		}
	}

	// start a new, empty document with the given root element
	public void createDocument(String rootName) throws JobException {
		document = documentBuilder.newDocument();
		document.appendChild(createElement(rootName));
	}

	// set an attribute on the root element
	public void addNodeAttribute(String name, String value)
			throws JobException {
		addNodeAttribute(document.getDocumentElement(), name, value);
	}

	public void addNodeAttribute(Element node, String name, String value)
			throws JobException {
		try {
			node.setAttribute(name, value);
		} catch (DOMException e) {
			throw new JobException(e.getMessage());
		}
	}

	// append a new element to the parent, or to the root element when it is null
	public Element createNode(String name, Element parent)
			throws JobException {
		Element node = createElement(name);
		if (parent == null)
			parent = document.getDocumentElement();
		parent.appendChild(node);
		return node;
	}

	private Element createElement(String name) throws JobException {
		try {
			return document.createElement(name);
		} catch (DOMException e) {
			throw new JobException(e.getMessage());
		}
	}

	// write the document as indented UTF-8 XML
	public void writeModelToFile(File file) throws JobException {
		try {
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(
					"{http://xml.apache.org/xslt}indent-amount", "4");
			transformer.transform(new DOMSource(document), new StreamResult(
					file));
		} catch (TransformerException e) {
			throw new JobException(e.getMessage());
		}
	}
}
