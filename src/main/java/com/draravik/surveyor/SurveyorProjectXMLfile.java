/*
 * Keeps an XML project document in memory as a DOM tree with a Surveyor root, and reads, edits and
 * saves it. The tree holds a ProjectInfo element of named text properties and numbered Tab
 * elements whose children are text properties, all reached through XPath on the shared document
 * and xPath fields. Getters and setters build missing containers and elements on demand and use
 * "No Entry" as the placeholder text. Errors go to the MessageBox and come back as false, null or
 * default values, not as exceptions. runFileConvert turns an older layout of SiteData elements
 * into Tab elements.
 */
package com.draravik.surveyor;

import com.sun.org.apache.xerces.internal.dom.DocumentImpl;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SurveyorProjectXMLfile implements SurveyorConstants{
	Surveyor parentClass;
	MessageBox messageBox;
	DocumentBuilderFactory domFactory;
	DocumentBuilder builder;
	Document document;
	XPath xPath;
	/**
	 * Tag names of the seven children that setupProjectInfo creates, in this order, when a
	 * document has no ProjectInfo.
	 */
	static final String[] ProjectInfo = {"createdDate","applicationVersion","projectName","createdBy","lastChangeDate","lastChangeBy", "tabFocus"};
	static final NumberFormat NumberFormatSD3 = new DecimalFormat("000");
	/**
	 * Four-digit padding for SiteData and RadioData numbers: 12 becomes "0012".
	 */
	static final NumberFormat NumberFormatSD4 = new DecimalFormat("0000");
	
	/**
	 * Sets up the parser with namespaces on and external entities and DTD loading off. It then
	 * starts an empty document with only a Surveyor root, so setters work before any file is
	 * loaded.
	 */
	public SurveyorProjectXMLfile(Surveyor sur, MessageBox mb){
		parentClass = sur;
		messageBox = mb;
		
		try{
			domFactory = DocumentBuilderFactory.newInstance();
			domFactory.setNamespaceAware(true);// never forget this!
            // no external entities or DTDs when parsing project files
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builder = domFactory.newDocumentBuilder();
            XPathFactory factory = XPathFactory.newInstance();
            xPath = factory.newXPath();
            
            document = new DocumentImpl();
            Element root = document.createElement("Surveyor");
            document.appendChild(root);
		}catch(ParserConfigurationException ex ){
			messageBox.addMessage("XML File Error -  XMLreader: " + ex.getMessage());
		}
	}
	
	/**
	 * Sets up the parser like the other constructor but leaves parentClass null. If loading fails,
	 * the empty Surveyor document stays in place and nothing is written.
	 */
	public SurveyorProjectXMLfile(MessageBox mb){
		
		messageBox = mb;
		try{
			domFactory = DocumentBuilderFactory.newInstance();
			domFactory.setNamespaceAware(true);// never forget this!
            // no external entities or DTDs when parsing project files
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builder = domFactory.newDocumentBuilder();
            XPathFactory factory = XPathFactory.newInstance();
            xPath = factory.newXPath();
            document = new DocumentImpl();
            Element root = document.createElement("Surveyor");
            document.appendChild(root);
            
            // This constructor loads a fixed project file, normalizes it and, when it loaded,
            // saves it back in place.
            String fileName = "C:\\4RF\\Surveyor\\Projects\\Sample Test 2.sur";
            if(loadXMLfile(new File(fileName))){
            document.getDocumentElement().normalize();
            
            saveXMLfile(fileName);
            }
            
		}catch(ParserConfigurationException ex ){
			messageBox.addMessage("XML File Error -  XMLreader: " + ex);
		}
	}
	
	 /**
	  * Parses the file into a new document that replaces the current one, and creates a fresh
	  * XPath object. On any failure the previous document stays and false is returned.
	  */
	 public boolean loadXMLfile(File f){
	         try {
		           document = builder.parse(f);
		           XPathFactory factory = XPathFactory.newInstance();
		           xPath = factory.newXPath();
		           return(true);
	         } catch (Exception ex) {
	    	 messageBox.addMessage("XML File Error -  LoadFile: " + ex.getMessage());
	    	 return(false);
	        }
	 }
	 
	 /**
	  * Drops the current document and resets the parser and XPath. Afterwards the document holds
	  * only an empty Surveyor root, as after construction.
	  */
	 public void clearXMLfile(){
		 try{
				domFactory = DocumentBuilderFactory.newInstance();
				domFactory.setNamespaceAware(true);// never forget this!
	            // no external entities or DTDs when parsing project files
	            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	            domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	            builder = domFactory.newDocumentBuilder();
	            XPathFactory factory = XPathFactory.newInstance();
	            xPath = factory.newXPath();
	            
	            document = new DocumentImpl();
	            Element root = document.createElement("Surveyor");
	            document.appendChild(root);
			}catch(ParserConfigurationException ex ){
				messageBox.addMessage("XML File Error -  clear: " + ex.getMessage());
			}		 
	}
	
	/**
	 * Merges adjacent text nodes, then writes the root element to the given path. The output is
	 * indented ISO-8859-1 XML, and an existing file is overwritten. Any exception is reported and
	 * gives false.
	 */
	public boolean  saveXMLfile(String businessXMLfile){
		 
	        try {
	        	document.getDocumentElement().normalize();
	            FileOutputStream fos = new FileOutputStream(businessXMLfile);
	            OutputFormat outFormat = new OutputFormat("XML","ISO-8859-1",true);
	            outFormat.setIndent(1);
	            outFormat.setIndenting(true);
	            XMLSerializer serializer = new XMLSerializer(fos,outFormat);
	            serializer.asDOMSerializer();
	            serializer.serialize(document.getDocumentElement());
	            fos.close();
	        return(true);
	        } catch (Exception ex) {
	        	messageBox.addMessage("XML File Error -  saveXMLfile", ex.getMessage());
	        	return(false);
	    }
	}
	
	/**
	 * True when a Surveyor element exists anywhere in the document, not only at the root.
	 */
	public boolean testForValidFile() {
        try {
            Node node = (Node) xPath.compile("//Surveyor").evaluate(document, XPathConstants.NODE);
            if(node == null ) return(false);
            else  return(true);
        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  testForValidFile: ", ex.getMessage());
            return(false);
        }
    }
	
	/**
	 * Does nothing if a ProjectInfo element already exists anywhere in the document. Otherwise it
	 * appends one under the root with every name in ProjectInfo as a child holding "No Entry".
	 */
	public void setupProjectInfo() {
        try {
            Node node = (Node) xPath.compile("//ProjectInfo").evaluate(document, XPathConstants.NODE);
            if(node == null ) {
            	Element projectInfo, elm;
            	projectInfo = document.createElement("ProjectInfo");
            	document.getDocumentElement().appendChild(projectInfo);
            	for(int i=0;i<ProjectInfo.length;i++){
            		elm = document.createElement(ProjectInfo[i]);
                	elm.appendChild(document.createTextNode("No Entry")); 	
                	projectInfo.appendChild(elm);
            	}
            }
            
        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  setupProjectInfo", ex.getMessage());
        }
    }
	
	/**
	 * Gives every ProjectInfo element in the document. The result is null only if the expression
	 * fails to evaluate.
	 */
	public NodeList getProjectInfoNodes(){
		NodeList nl = null;
		try{
			nl = (NodeList) xPath.compile("//ProjectInfo").evaluate(document, XPathConstants.NODESET);
		} catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  getProjectInfoNodes:", ex.getMessage());
        }
		
		return(nl);
		
	}
	
	/**
	 * Reads the first text node of the named ProjectInfo child. If that child or its text is
	 * missing, it stores "No Entry" through setProjectInfoProperty and returns "No Entry". Unlike
	 * getTabProperty, it does not map the placeholder to an empty string.
	 */
	public String getProjectInfoProperty(String prop) {
		String rc = "No Entry";
        try {
        		String path = "//ProjectInfo/" + prop + "/text()";            
            Node node = (Node) xPath.compile(path).evaluate(document, XPathConstants.NODE);
            if(node == null ) setProjectInfoProperty(prop, rc);
            else rc = node.getNodeValue();
        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  getProjectInfoProperty for tagName: " + prop, ex.getMessage());
        }
		return(rc);
    }
	
	/**
	 * Writes text into a ProjectInfo child in up to three passes. With no ProjectInfo it calls
	 * setupProjectInfo and retries. With no such child it appends one holding "No Entry" and
	 * retries. It then appends the text, or overwrites the existing first text node. The value
	 * first goes through UtilsText.isNull with "No Entry" as its fallback.
	 */
	public void setProjectInfoProperty(String tagName, String prop){
        prop = UtilsText.isNull(prop, "No Entry");
        try {

            NodeList nl = (NodeList) xPath.compile("//ProjectInfo").evaluate(document, XPathConstants.NODESET);
            if(nl.item(0) == null) {
            	setupProjectInfo();
                // The retry now finds ProjectInfo, so the recursion stops at the next level.
                setProjectInfoProperty(tagName, prop);
            } else {
                String xs = "//ProjectInfo/" + tagName;
                Node node = (Node) xPath.compile(xs).evaluate(document, XPathConstants.NODE);
                if (node == null) {
                    Element elm = document.createElement(tagName);
                    elm.appendChild(document.createTextNode("No Entry"));
                    nl.item(0).appendChild(elm);
                    // The retry finds the new child and overwrites its "No Entry" text with prop.
                    setProjectInfoProperty(tagName, prop);
                } else {
                    xs = "//ProjectInfo/" + tagName + "/text()";
                    Node text = (Node) xPath.compile(xs).evaluate(document, XPathConstants.NODE);
                    // An element present but empty, such as <projectName/>, has no text node, so
                    // one is appended.
                    if (text == null) node.appendChild(document.createTextNode(prop));
                    else text.setNodeValue(prop);
                }
            }

        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  setProjectInfoProperty for tagName: " + tagName, ex.getMessage());
        }
    }
	
	/**
	 * Renames only the first matching ProjectInfo child and keeps its namespace URI. A missing
	 * child is ignored.
	 */
	public void renameProjectInfoNode(String currName, String newName){
		try{
			Node node = (Node) xPath.compile("//ProjectInfo/" + currName).evaluate(document, XPathConstants.NODE);
			if(node != null) document.renameNode(node, node.getNamespaceURI(), newName);
		}
		catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  renameProjectInfoNode", ex.getMessage());
        }
	}
	
	/**
	 * Collects every Tab Number attribute as an int, in document order. If evaluation fails, the
	 * initial one-element array holding 0 is returned.
	 */
	public int[] getTabNumbers() {
        int[] rc = new int[1];
        try {

            NodeList nl = (NodeList) xPath.compile("//Tab/@Number").evaluate(document, XPathConstants.NODESET);
            rc = new int[nl.getLength()];
            for (int i = 0; i < nl.getLength(); i++) {
                rc[i] = UtilsConv.stringToInt(nl.item(i).getNodeValue());
            }
        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  getTabNumbers: " + ex);
        }
        return(rc);
    }
	
	/**
	 * Deep-copies src's children under currenNode. Each child is cloned shallowly, which brings an
	 * element's attributes but not its children, and the recursion then copies each child's own
	 * subtree. Returns currenNode.
	 */
	public Node appendNodes(Node src, Node currenNode) {
		NodeList nl = src.getChildNodes();
		if(nl != null) {
			for(int i=0;i<nl.getLength();i++) {
				Node node = nl.item(i);
				Node newNode = node.cloneNode(false);
				currenNode.appendChild(newNode);
				appendNodes(node, newNode);
			}
		}
		return(currenNode);
	}
	
	/**
	 * Gives the highest Tab number plus one. Tabs "003" and "010" give 11, and a document with no
	 * tabs gives 1. Gaps are not reused.
	 */
	public int getNextTabNumber() {
		int index = 0;
		try{
		NodeList nl = (NodeList) xPath.compile("//Tab/@Number").evaluate(document, XPathConstants.NODESET);
		for(int i=0;i<nl.getLength();i++){
			int cnt = UtilsConv.stringToInt(nl.item(i).getNodeValue());
			if(cnt > index) index = cnt;
		}
		}
		catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  getNextTabNumber", ex.getMessage());
        }
		return(index + 1);
	}
	
	/**
	 * Appends a Tab element with the three-digit Number attribute under the root, only when no tab
	 * with that number exists yet.
	 */
	public void setupTab(int number) {
        NodeList nl = getTabNodes(number);
        if (nl.item(0) == null) {
            Element parent, elm;
            parent = document.getDocumentElement();
            elm = document.createElement("Tab");
            elm.setAttributeNS(null, "Number", NumberFormatSD3.format(number));
            parent.appendChild(elm);
        }
    }
	
	/**
	 * Gives all Tab elements whose Number matches tabNum numerically. The result is null only if
	 * the expression fails to evaluate.
	 */
	public NodeList getTabNodes(int tabNum){	
		NodeList nl = null;
		try{
			String xPathExpre = "//Tab[@Number=" + NumberFormatSD3.format(tabNum) + "]";
			nl = (NodeList) xPath.compile(xPathExpre).evaluate(document, XPathConstants.NODESET);
		}catch (XPathExpressionException ex) {
        messageBox.addMessage("XML File Error -  getTabNodes", ex.getMessage());
		}
		return(nl);
	}
	
	/**
	 * Returns the text of a tab's child element, and "" if that text is "No Entry". When the text
	 * is missing, setTabProperty writes "No Entry", creating the tab and element if needed. A
	 * first read of tab 4's "name" therefore returns "" and leaves <name>No Entry</name> under Tab
	 * 004.
	 */
	public String getTabProperty(int tabNum, String tagName) {
        String prop = "";
        try {
        	String xPathExpre = "//Tab[@Number=" + NumberFormatSD3.format(tabNum) + "]/" + tagName + "/text()";
            Node node = (Node) xPath.compile(xPathExpre).evaluate(document, XPathConstants.NODE);
            if(node == null ) setTabProperty(tabNum, tagName, "No Entry");
            else prop = node.getNodeValue();
        } catch (XPathExpressionException ex) {
            messageBox.addMessage("XML File Error -  getTabProperty for tagName: " + tagName, ex.getMessage());
        }
        if(prop.equals("No Entry")) prop = "";
        return(prop);
	}

	/**
	 * Makes sure the tab exists, then either appends a new child with the text or updates the
	 * first text node of the existing child. Setting a null value goes through UtilsText.isNull
	 * with "No Entry" as its fallback.
	 */
	public void setTabProperty(int tabNum, String tagName, String prop)
    {
		setupTab(tabNum);
        prop = UtilsText.isNull(prop, "No Entry");
        try {

            String xPathExpr = "//Tab[@Number=" + NumberFormatSD3.format(tabNum) + "]/" + tagName;
            Node node = (Node) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODE);
            if (node == null) {
                Element elm = document.createElement(tagName);
                elm.appendChild(document.createTextNode(prop));
                NodeList nl = getTabNodes(tabNum);
                nl.item(0).appendChild(elm);
            } else {
                xPathExpr = "//Tab[@Number=" + NumberFormatSD3.format(tabNum) + "]/" + tagName + "/text()";
                Node text = (Node) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODE);
                if (text == null) node.appendChild(document.createTextNode(prop));
                else text.setNodeValue(prop);
            }
        } catch (Exception ex) {
        	messageBox.addMessage("XML File Error -  setTabProperty for tagName: " + tagName, ex.getMessage());
        }
    }
	
	/**
	 * Removes every Tab whose Number matches numerically, so duplicates of one number all go.
	 */
	public void deleteTab(int tabNum){
		try{
			String xPathExpr = "//Tab[@Number=" + NumberFormatSD3.format(tabNum) + "]";
			NodeList nl = (NodeList) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODESET);
			for(int i=0;i<nl.getLength();i++) {
				Node n = nl.item(i);
				Node par = n.getParentNode();
				par.removeChild(nl.item(i));
			}
		}catch (XPathExpressionException ex) {
			messageBox.addMessage("XML File Error -  deleteTab", ex.getMessage());
	    }
	}
	
	/**
	 * Appends a full copy of the source tab under the same parent with its Number changed to the
	 * new value. The source tab must exist: if it is missing, currentNode is null and a
	 * NullPointerException leaves the method, because only XPath errors are caught.
	 */
	public void copyTab(int currTabNumber, int newTabNumber) {
		try {
			String xPathExpression = "//Tab[@Number=" + NumberFormatSD3.format(currTabNumber) + "]";
			Node currentNode = (Node) xPath.compile(xPathExpression).evaluate(document, XPathConstants.NODE);
			Node parentNode = currentNode.getParentNode();

			// A shallow clone of an element keeps its attributes, so the copy still carries the
			// old Number until it is reset below.
			Node copyNode = currentNode.cloneNode(false);
			copyNode = appendNodes(currentNode, copyNode);
			// the tab element carries only its Number attribute
			Node numberAttr = copyNode.getAttributes().item(0);

			numberAttr.setNodeValue(NumberFormatSD3.format(newTabNumber));
			parentNode.appendChild(copyNode);

		} catch (XPathExpressionException ex) {
			messageBox.addMessage("XML File Error -  copyTab: " + ex);
		}
	}
	
	/**
	 * Converts only documents that have a numbered SiteData element. The order matters: RadioData
	 * must be built while it still has that name, because setRadioDataProperty finds it by name,
	 * and only then renamed to Tab. After that, project property names are lowercased, and the
	 * file is saved over f and reloaded.
	 */
	public void runFileConvert(File f){
		try{
			NodeList nl = (NodeList) xPath.compile("//SiteData/@Number").evaluate(document, XPathConstants.NODESET);
			if(nl != null && nl.getLength() > 0){
				copySiteDataToRadioData();
				renameRadioData();
				changeProjectNodes();
				saveXMLfile(f.toString());
				loadXMLfile(f);
			}
		}
		catch(XPathExpressionException ex){
			messageBox.addMessage("XML File Error -  moveNodes", ex.getMessage());
		}
	}
	
	/**
	 * For each SiteData number, this builds a RadioData with the same four-digit Number. It holds
	 * productKey, tabName and tabIndex, plus a copy of the first child value of each non-text
	 * child of the SiteData, after which that SiteData is removed. For example, the third SiteData
	 * with Number "0551" gives productKey "0551" and tabIndex "002".
	 */
	public void copySiteDataToRadioData() {
		try {
			NodeList nl = (NodeList) xPath.compile("//SiteData/@Number").evaluate(document, XPathConstants.NODESET);
			for (int i = 0; i < nl.getLength(); i++) {
				int num = UtilsConv.stringToInt(nl.item(i).getNodeValue());
				String xPathExpression = "//SiteData[@Number=" + NumberFormatSD4.format(num) + "]";
				NodeList siteData = (NodeList) xPath.compile(xPathExpression).evaluate(document, XPathConstants.NODESET);
				setRadioDataProperty(num, "productKey", NumberFormatSD4.format(num));
				setRadioDataProperty(num, "tabName", getProductName(num));
				setRadioDataProperty(num, "tabIndex", NumberFormatSD3.format(i));
				
				NodeList sdNl = siteData.item(0).getChildNodes();				
				for(int j=0;j<sdNl.getLength();j++){
					if(!sdNl.item(j).getNodeName().equals("#text")){
						Node first = sdNl.item(j).getFirstChild();
						// An empty child element has no first child, so null is passed and the
						// setter falls back to "No Entry".
						setRadioDataProperty(num, sdNl.item(j).getNodeName(), first == null ? null : first.getNodeValue());
					}
				}
				deleteLink(num);
			}

		} catch (XPathExpressionException ex) {
			messageBox.addMessage("XML File Error -  moveNodes", ex.getMessage());
		}
	}
	
	/**
	 * Maps three fixed keys to display names and gives "" for any other key.
	 */
	public String getProductName(int productKey){
		if(productKey == 551) return("Aprisa XE Radio");
		if(productKey == 516) return("Aprisa SR+ Radio");
		if(productKey == 594) return("Aprisa SRi Radio");
		return("");
	}
	
	 
	 /**
	  * Does the same for RadioData what setTabProperty does for Tab, with four-digit numbers.
	  * setupRadioData runs first, so the container always exists before the lookup.
	  */
	 public void setRadioDataProperty(int num, String tagName, String prop){
	        setupRadioData(num);
	        prop = UtilsText.isNull(prop, "No Entry");
	        try {
	            String xPathExpr = "//RadioData[@Number=" + NumberFormatSD4.format(num) + "]/" + tagName;
	            Node node = (Node) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODE);
	            if (node == null) {
	                Element elm = document.createElement(tagName);
	                elm.appendChild(document.createTextNode(prop));
	                NodeList nl = getRadioDataNodes(num);
	                nl.item(0).appendChild(elm);
	            } else {
	                xPathExpr = "//RadioData[@Number=" + NumberFormatSD4.format(num) + "]/" + tagName + "/text()";
	                Node text = (Node) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODE);
	                if (text == null) node.appendChild(document.createTextNode(prop));
	                else text.setNodeValue(prop);
	            }
	        } catch (Exception ex) {
	        	messageBox.addMessage("XML File Error -  setRadioDataProperty for tagName: " + tagName, ex.getMessage());
	        }
	    }
	 
	 /**
	  * Appends a RadioData element with the four-digit Number under the root, only when none with
	  * that number exists.
	  */
	 public void setupRadioData(int num) {
	        NodeList nl = getRadioDataNodes(num);
	        if (nl.item(0) == null) {
	            Element parent, elm;
	            parent = document.getDocumentElement();
	            elm = document.createElement("RadioData");
	            elm.setAttributeNS(null, "Number", NumberFormatSD4.format(num));
	            parent.appendChild(elm);
	            
	        }
	 }
	 
	 /**
	  * Gives all RadioData elements whose Number matches numerically, or null if evaluation fails.
	  */
	 public NodeList getRadioDataNodes(int num) {
	        NodeList nl = null;
	        try {
	            String xPathExpres = "//RadioData[@Number=" + NumberFormatSD4.format(num) + "]";
	            nl = (NodeList) xPath.compile(xPathExpres).evaluate(document, XPathConstants.NODESET);
	        } catch (XPathExpressionException ex) {
	        	messageBox.addMessage("XML File Error -  getRadioDataNodes", ex.getMessage());
	        }
	        return (nl);
	 }
	 
	 /**
	  * Removes every SiteData whose Number matches num numerically.
	  */
	 public void deleteLink(int num) {
	        try {
	            String xPathExpr = "//SiteData[@Number=" + NumberFormatSD4.format(num) + "]";
	            NodeList nl = (NodeList) xPath.compile(xPathExpr).evaluate(document, XPathConstants.NODESET);
	            for (int i = 0; i < nl.getLength(); i++) {
	                Node n = nl.item(i);
	                Node par = n.getParentNode();
	                par.removeChild(nl.item(i));
	            }
	        } catch (XPathExpressionException ex) {
	        	messageBox.addMessage("XML File Error -  deleteLink", ex.getMessage());
	        }
	    }
	 
	 /**
	  * Renames each RadioData element to Tab, so converted entries are found by the tab methods.
	  * Their four-digit numbers such as "0551" still match the three-digit predicates through
	  * numeric comparison.
	  */
	 public void renameRadioData(){
		 try{
			 NodeList nl = (NodeList) xPath.compile("//RadioData").evaluate(document, XPathConstants.NODESET);
			 for(int i=0;i<nl.getLength();i++){
				 document.renameNode(nl.item(i), "RadioData", "Tab");				 
			 }
			 	
		 }
		 catch (XPathExpressionException ex) {
		        messageBox.addMessage("XML File Error -  renameRadioData():", ex.getMessage());
		    }
	 }
	 
	 /**
	  * Lowercases the first letter of each element child of every ProjectInfo, so a child named
	  * CreatedDate becomes createdDate and matches the names in ProjectInfo. A null node list is
	  * caught by the broad Exception handler.
	  */
	 public void changeProjectNodes(){
		 try{
			 NodeList nl = getProjectInfoNodes();
			 for(int i=0;i<nl.getLength();i++){
				 NodeList nlChild =nl.item(i).getChildNodes();
				 for(int j=0;j<nlChild.getLength();j++){
					 if(!nlChild.item(j).getNodeName().equals("#text")){
						 document.renameNode(nlChild.item(j), nlChild.item(j).getNodeName(), lowerFirstChar(nlChild.item(j).getNodeName()));
					 }
				 }
			 }
		 }catch (Exception ex) {
	        messageBox.addMessage("XML File Error -  changeProjectNodes:", ex.getMessage());
	     }
	 }
	 
	 /**
	  * "LastChangeBy" gives "lastChangeBy". An empty string throws StringIndexOutOfBoundsException
	  * from charAt(0).
	  */
	 public String lowerFirstChar(String string){
		StringBuffer sb = new StringBuffer();
		sb.append(Character.toLowerCase(string.charAt(0)));
		sb.append(string.substring(1));
		return(sb.toString());			
	 }
	
	
	
	/**
	 * Runs the load, normalize and save cycle of the message-box-only constructor and prints
	 * whatever messages it collected.
	 */
	public static void main(String[] args) {
		
		MessageBox mb= new MessageBox();
		new SurveyorProjectXMLfile(mb);
		System.out.println(mb.getMessages());
	
	}
}
