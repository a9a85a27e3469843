/*
 * Turns a device description XML string into a Device. parseDevice builds a DOM, takes the first
 * Model, Id and MassStorageMode elements found anywhere under the root, and gathers every
 * UpdateFile element. The private helpers each read the first matching descendant of the element
 * they are given. An entry missing a required field is skipped instead of raising an error, so a
 * sparse document still yields a Device with null or empty parts.
 */
package com.garmin.health

import com.garmin.health.util.DataType
import com.garmin.health.util.Device
import com.garmin.health.util.FileLocation
import com.garmin.health.util.Model
import com.garmin.health.util.UpdateFile
import com.garmin.health.util.Version
import org.w3c.dom.Element
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.InputSource
import org.xml.sax.SAXException

object DeviceXmlParser {

    @JvmStatic
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun parseDevice(xml: String): Device {
        // A new factory is made on each call, so calls share no parser state.
        val dbf = DocumentBuilderFactory.newInstance()
        // Keep external entities and DTDs out of the parsed document where the parser supports it
        listOf(
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        ).forEach { feature -> runCatching { dbf.setFeature(feature, false) } }
        val db = dbf.newDocumentBuilder()
        // Malformed XML surfaces here as a SAXException before any fields are read.
        val doc = db.parse(InputSource(StringReader(xml)))
        val root = doc.documentElement

        // getElementsByTagName searches every descendant in document order, not just direct
        // children, so the first Model at any depth is used. If there is none, model is null.
        val model = (root.getElementsByTagName("Model")?.item(0) as? Element)?.let { parseModel(it) }
        // textContent joins the text of all nested nodes, so whitespace inside Id is kept as it
        // is.
        val serialNumber = (root.getElementsByTagName("Id")?.item(0) as? Element)?.textContent
        val massStorage = (root.getElementsByTagName("MassStorageMode")?.item(0) as? Element)?.let { parseDataTypes(it) }
        val updateFileNodes = root.getElementsByTagName("UpdateFile")
        val updateFiles = mutableListOf<UpdateFile>()
        for (i in 0 until updateFileNodes.length) {
            // Lookups below are scoped to this UpdateFile, so the Model's own PartNumber is never
            // picked up here.
            val updateFileElement = updateFileNodes.item(i) as? Element ?: continue
            val partNumber = (updateFileElement.getElementsByTagName("PartNumber")?.item(0) as? Element)?.textContent
            val version = (updateFileElement.getElementsByTagName("Version")?.item(0) as? Element)?.let { parseVersion(it) }
            val path = (updateFileElement.getElementsByTagName("Path")?.item(0) as? Element)?.textContent
            val fileName = (updateFileElement.getElementsByTagName("FileName")?.item(0) as? Element)?.textContent
            // All four values are required. For example, an UpdateFile without a FileName is
            // dropped silently, and the list may end up empty.
            if (partNumber != null && version != null && path != null && fileName != null) {
                updateFiles.add(UpdateFile(partNumber, version, path, fileName))
            }
        }

        return Device(model, serialNumber, massStorage, updateFiles)
    }

    /**
     * Any missing child leaves that Model field null; nothing is validated.
     */
    private fun parseModel(element: Element): Model {
        val partNumber = (element.getElementsByTagName("PartNumber")?.item(0) as? Element)?.textContent
        val softwareVersion = (element.getElementsByTagName("SoftwareVersion")?.item(0) as? Element)?.textContent
        val description = (element.getElementsByTagName("Description")?.item(0) as? Element)?.textContent
        return Model(partNumber, softwareVersion, description)
    }

    private fun parseVersion(element: Element): Version {
        // toInt throws NumberFormatException on text such as "3a" or " 3". A missing Major or
        // Minor gives null instead.
        val major = (element.getElementsByTagName("Major")?.item(0) as? Element)?.textContent?.toInt()
        val minor = (element.getElementsByTagName("Minor")?.item(0) as? Element)?.textContent?.toInt()
        return Version(major, minor)
    }

    private fun parseDataTypes(element: Element): List<DataType> {
        val dataTypeNodes = element.getElementsByTagName("DataType")
        val dataTypes = mutableListOf<DataType>()
        for (i in 0 until dataTypeNodes.length) {
            val dataTypeElement = dataTypeNodes.item(i) as? Element ?: continue
            val name = (dataTypeElement.getElementsByTagName("Name")?.item(0) as? Element)?.textContent
            val fileNodes = dataTypeElement.getElementsByTagName("File")
            val fileLocations = mutableListOf<FileLocation>()
            for (j in 0 until (fileNodes?.length ?: 0)) {
                val fileElement = fileNodes?.item(j) as? Element ?: continue
                val identifier = (fileElement.getElementsByTagName("Identifier")?.item(0) as? Element)?.textContent
                // A missing Location makes path null, which drops the file at the check below.
                val location = fileElement.getElementsByTagName("Location")?.item(0) as? Element
                val path = (location?.getElementsByTagName("Path")?.item(0) as? Element)?.textContent
                val baseName = (location?.getElementsByTagName("BaseName")?.item(0) as? Element)?.textContent
                val fileExtension = (location?.getElementsByTagName("FileExtension")?.item(0) as? Element)?.textContent
                val transferDirection = (fileElement.getElementsByTagName("TransferDirection")?.item(0) as? Element)?.textContent
                // Only path and extension are required; baseName, identifier and transferDirection
                // may be null.
                if (path != null && fileExtension != null) {
                    fileLocations.add(FileLocation(path, baseName, fileExtension, identifier, transferDirection))
                }
            }
            // A DataType with no usable File is left out. A present MassStorageMode can therefore
            // produce an empty list rather than null.
            if (name != null && fileLocations.isNotEmpty()) {
                dataTypes.add(DataType(name, fileLocations))
            }
        }
        return dataTypes
    }
}
